/*
 * Starts a purchase flow for each SkuDetails in the list passed to a(), and turns failed outcomes
 * into toasts on the owning fragment. Each item gets its own launch parameters and one-item list.
 * A series of checks on the client (d(), h, j, o, m) can each pick a failure result, and a failure
 * stops the launch. If no check fails, a y or t callable is handed to client.h and the code waits
 * up to 5000 ms for the response Bundle. A zero response code starts ProxyBillingActivity. Other
 * outcomes are passed to client.f and matched against the toast codes.
 */
package app.mod.ui.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.gunmod.koaldmods.R;

import d.a.a.a.i_2;
import d.a.a.a.n;
import d.a.a.a.t;
import d.a.a.a.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the fragment and client given at construction, and a() does all the work with them.
 */
public final class BuyFlowLauncher implements i_2 {
    public final SubscribeFragment fragment;
    /**
     * a() casts this to d.a.a.a.c_2, so it must be a c_2 instance or each item fails with a
     * ClassCastException.
     */
    public final d.a.a.a.b_2 billingClient;

    public BuyFlowLauncher(SubscribeFragment fragment, d.a.a.a.b_2 billingClient) {
        this.fragment = fragment;
        this.billingClient = billingClient;
    }

    @Override
    public final void a(d.a.a.a.f_2 billingResult, List detailsList) {
        SubscribeFragment fragment = this.fragment;
        d.a.a.a.b_2 billingClient = this.billingClient;

        // A null list skips both the loop and the empty-list toast at the end, so nothing is
        // shown.
        if (detailsList != null) {
            for (SkuDetails details : (List<SkuDetails>) detailsList) {
                // Every item gets a fresh one-element list, so a details list of three items
                // starts three separate flows, one after another.
                ArrayList<SkuDetails> list = new ArrayList<>();
                list.add(details);

                if (list.isEmpty()) {
                    throw new IllegalArgumentException("SkuDetails must be provided.");
                }

                for (SkuDetails skuDetails : list) {
                    if (skuDetails == null) {
                        throw new IllegalArgumentException("SKU cannot be null.");
                    }
                }

                if (list.size() > 1) {
                    SkuDetails skuDetails0 = list.get(0);
                    String skuType0 = skuDetails0.b();
                    for (SkuDetails skuDetails1 : list) {
                        if (!skuType0.equals("play_pass_subs")
                                && !skuDetails1.b().equals("play_pass_subs")
                                && !skuType0.equals(skuDetails1.b())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String packageName = skuDetails0.c();
                    for (SkuDetails skuDetails2 : list) {
                        if (!skuType0.equals("play_pass_subs")
                                && !skuDetails2.b().equals("play_pass_subs")
                                && !packageName.equals(skuDetails2.c())) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }

                d.a.a.a.e_2 launchParams = new d.a.a.a.e_2();
                // This is the only launch field that can switch on hasExtraParams below. An item
                // whose c() is non-empty sets it to true, and if client.j is false that item then
                // fails with n.g.
                launchParams.a = !list.get(0).c().isEmpty();
                launchParams.b = null;
                launchParams.d = null;
                launchParams.c = null;
                launchParams.e = 0;
                launchParams.f = list;
                launchParams.g = false;

                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached to an activity.
                Activity activity = fragment.requireActivity();
                d.a.a.a.c_2 client = (d.a.a.a.c_2) billingClient;

                // Starts the purchase flow for this SKU; the outcome decides the toast
                d.a.a.a.f_2 result = null;
                // set once the flow was started or an error response was already passed to the client
                boolean finished = false;
                // When client.d() is false no callable is built. The result n.l goes through
                // client.f and the toast switch.
                if (!client.d()) {
                    result = n.l;
                } else {
                    SkuDetails firstSkuDetails = list.get(0);
                    String skuType = firstSkuDetails.b();
                    if (skuType.equals("subs") && !client.h) {
                        d.c.b.d.e.e.a.f("BillingClient", "Current client doesn't support subscriptions.");
                        result = n.n;
                    } else {
                        boolean vr = launchParams.g;
                        boolean hasAccountId = launchParams.b != null;
                        boolean hasProfileId = launchParams.d != null;
                        boolean hasProrationMode = launchParams.e != 0;
                        boolean hasExtraParams;
                        // The flag is true if any of five settings is set. Because b, c and d are
                        // null, e is 0 and g is false here, it turns on only through
                        // launchParams.a.
                        if (!vr && !hasAccountId && !hasProfileId && !hasProrationMode && !launchParams.a) {
                            hasExtraParams = false;
                        } else {
                            hasExtraParams = true;
                        }
                        if (hasExtraParams && !client.j) {
                            d.c.b.d.e.e.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                            result = n.g;
                        } else if (list.size() > 1 && !client.o) {
                            d.c.b.d.e.e.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
                            result = n.o;
                        }
                    }
                    if (result == null) {
                        // Joins each item's toString with ", " between entries and nothing after
                        // the last one, so items A and B give "A, B".
                        String skuNames = "";
                        for (int i = 0; i < list.size(); i++) {
                            String prefix = String.valueOf(skuNames);
                            String item = String.valueOf(list.get(i));
                            StringBuilder sb = new StringBuilder(prefix.length() + item.length());
                            sb.append(prefix);
                            sb.append(item);
                            skuNames = sb.toString();
                            if (i < list.size() - 1) {
                                skuNames = String.valueOf(skuNames).concat(", ");
                            }
                        }
                        // 41 is the length of the two fixed parts: "Constructing buy intent for "
                        // is 28 characters and ", item type: " is 13.
                        StringBuilder logLine = new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length());
                        logLine.append("Constructing buy intent for ");
                        logLine.append(skuNames);
                        logLine.append(", item type: ");
                        logLine.append(skuType);
                        d.c.b.d.e.e.a.e("BillingClient", logLine.toString());
                        Handler handler = null;
                        Callable action = null;
                        // With client.j set, a Bundle of extras is built for a y callable.
                        // Otherwise a t callable is used and no Bundle is sent.
                        if (client.j) {
                            boolean supportsApi9 = client.k;
                            boolean pendingPurchasesEnabled = client.p;
                            String libraryVersion = client.b;
                            Bundle bundle = new Bundle();
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                            if (launchParams.e != 0) {
                                bundle.putInt("prorationMode", launchParams.e);
                            }
                            if (!TextUtils.isEmpty(launchParams.b)) {
                                bundle.putString("accountId", launchParams.b);
                            }
                            if (!TextUtils.isEmpty(launchParams.d)) {
                                bundle.putString("obfuscatedProfileId", launchParams.d);
                            }
                            if (launchParams.g) {
                                bundle.putBoolean("vr", true);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                            }
                            if (!TextUtils.isEmpty(launchParams.c)) {
                                bundle.putString("oldSkuPurchaseToken", launchParams.c);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("oldSkuPurchaseId", null);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                bundle.putString("paymentsPurchaseParams", null);
                            }
                            // enablePendingPurchases is added only when both client.k and client.p
                            // are true.
                            if (supportsApi9 && pendingPurchasesEnabled) {
                                bundle.putBoolean("enablePendingPurchases", true);
                            }
                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                            ArrayList<String> offerIdTokens = new ArrayList<>();
                            ArrayList<String> offerIds = new ArrayList<>();
                            ArrayList<Integer> offerTypes = new ArrayList<>();
                            ArrayList<String> serializedDocIds = new ArrayList<>();
                            int skuCount = list.size();
                            boolean hasOfferIdTokens = false;
                            boolean hasOfferIds = false;
                            int nonZeroOfferType = 0;
                            boolean hasSerializedDocIds = false;
                            // offerIdTokens, offerIds, offerTypes and serializedDocIds each get
                            // exactly one entry per item, even an empty one, so their indexes line
                            // up with the item list. skuDetailsTokens keeps only non-empty tokens.
                            // The flags record whether any entry is non-empty, and a list goes
                            // into the Bundle only when its flag is set.
                            for (int i = 0; i < skuCount; i++) {
                                SkuDetails skuDetails = list.get(i);
                                if (!skuDetails.b.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(skuDetails.b.optString("skuDetailsToken"));
                                }
                                String offerIdToken = skuDetails.a;

                                String offerToken = "";
                                // A failed JSON parse of skuDetails.a leaves offerToken as "", so
                                // that item still adds an empty entry.
                                try {
                                    offerToken = new JSONObject(offerIdToken).optString("offer_id_token");
                                } catch (JSONException e) {
                                }
                                String offerId = skuDetails.b.optString("offer_id");
                                int offerType = skuDetails.b.optInt("offer_type");
                                String serializedDocId = skuDetails.b.optString("serializedDocid");
                                offerIdTokens.add(offerToken);
                                hasOfferIdTokens |= !TextUtils.isEmpty(offerToken);
                                offerIds.add(offerId);
                                hasOfferIds |= !TextUtils.isEmpty(offerId);
                                offerTypes.add(Integer.valueOf(offerType));
                                // nonZeroOfferType works as an int flag. It becomes 1 once any
                                // item has a non-zero offer_type and never goes back to 0.
                                nonZeroOfferType |= offerType != 0 ? 1 : 0;
                                hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                                serializedDocIds.add(serializedDocId);
                            }
                            if (!skuDetailsTokens.isEmpty()) {
                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                            }
                            // If any item has an offer id token and client.m is false, the result
                            // is n.h. No callable is built, and the launch step below is skipped.
                            if (hasOfferIdTokens) {
                                if (!client.m) {
                                    result = n.h;
                                } else {
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                }
                            }
                            if (result == null) {
                                if (hasOfferIds) {
                                    bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                }
                                if (nonZeroOfferType != 0) {
                                    bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                }
                                if (hasSerializedDocIds) {
                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                }
                                // containsMediaId is true only when skuPackageName was put in the
                                // Bundle, and it decides whether api version 15 can be chosen.
                                boolean containsMediaId = false;
                                if (!TextUtils.isEmpty(firstSkuDetails.c())) {
                                    bundle.putString("skuPackageName", firstSkuDetails.c());
                                    containsMediaId = true;
                                }
                                if (!TextUtils.isEmpty(null)) {
                                    bundle.putString("accountName", null);
                                }
                                if (list.size() > 1) {
                                    ArrayList<String> additionalSkus = new ArrayList<>(list.size() - 1);
                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(list.size() - 1);
                                    for (int i = 1; i < list.size(); i++) {
                                        additionalSkus.add(list.get(i).a());
                                        additionalSkuTypes.add(list.get(i).b());
                                    }
                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                }
                                // The PROXY_PACKAGE extra comes from the launching activity's
                                // intent. Its version is read through client.e's PackageManager,
                                // and if no such package is installed the version is written as
                                // "package not found".
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    String stringExtra = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                    bundle.putString("proxyPackage", stringExtra);
                                    try {
                                        bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                    } catch (PackageManager.NameNotFoundException e1) {
                                        bundle.putString("proxyPackageVersion", "package not found");
                                    }
                                }
                                int apiVersion;
                                // Picks the first that applies: 15 when client.n_2 and
                                // skuPackageName were both present, 9 when client.k is true,
                                // otherwise 7 or 6 depending on launchParams.g. Because g is
                                // always false here, the last branch gives 6.
                                if (client.n_2 && containsMediaId) {
                                    apiVersion = 15;
                                } else if (client.k) {
                                    apiVersion = 9;
                                } else {
                                    apiVersion = launchParams.g ? 7 : 6;
                                }

                                action = new y(client, apiVersion, firstSkuDetails, skuType, launchParams, bundle);
                                handler = client.c;
                            }
                        } else {
                            action = new t(client, firstSkuDetails, skuType);
                            handler = client.c;
                        }
                        if (result == null) {
                            // client.h is given the callable, 5000 ms and the handler, and returns
                            // a Future. The get below blocks the calling thread for up to another
                            // 5000 ms.
                            Future future = client.h(action, 5000L, null, handler);
                            try {
                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                // The response code is read from the returned Bundle by
                                // d.c.b.d.e.e.a.a, and d.c.b.d.e.e.a.d is then called with the
                                // same Bundle.
                                int responseCode = d.c.b.d.e.e.a.a(response, "BillingClient");
                                d.c.b.d.e.e.a.d(response, "BillingClient");
                                if (responseCode != 0) {
                                    // 52 leaves room for the 41-character prefix plus the longest
                                    // int text, "-2147483648", which is 11 characters.
                                    StringBuilder errorLine = new StringBuilder(52);
                                    errorLine.append("Unable to buy item, Error response code: ");
                                    errorLine.append(responseCode);
                                    d.c.b.d.e.e.a.f("BillingClient", errorLine.toString());
                                    // A non-zero code is wrapped in a new f_2 and passed to
                                    // client.f at once. Setting finished stops the second client.f
                                    // call after the branches.
                                    result = new d.a.a.a.f_2();
                                    result.a = responseCode;
                                    client.f(result);
                                    finished = true;
                                } else {
                                    // On success the PendingIntent from BUY_INTENT is forwarded to
                                    // ProxyBillingActivity, and result becomes n.k. This path
                                    // never passes its result to client.f.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                    result = n.k;
                                    finished = true;
                                }
                            } catch (TimeoutException | CancellationException e2) {
                                // 68 is the length of the fixed text: 50 characters before the
                                // names and 18 in "; try to reconnect". A timeout or a
                                // cancellation gives n.m.
                                int length = String.valueOf(skuNames).length();
                                StringBuilder timeoutLine = new StringBuilder(length + 68);
                                timeoutLine.append("Time out while launching billing flow: ; for sku: ");
                                timeoutLine.append(skuNames);
                                timeoutLine.append("; try to reconnect");
                                d.c.b.d.e.e.a.f("BillingClient", timeoutLine.toString());
                                result = n.m;
                            } catch (Exception e3) {
                                // 69 covers the 51-character prefix plus the same 18-character
                                // suffix. Any other exception, including an interrupted wait,
                                // gives n.l, the same result as a failed client.d() check.
                                int length = String.valueOf(skuNames).length();
                                StringBuilder exceptionLine = new StringBuilder(length + 69);
                                exceptionLine.append("Exception while launching billing flow: ; for sku: ");
                                exceptionLine.append(skuNames);
                                exceptionLine.append("; try to reconnect");
                                d.c.b.d.e.e.a.f("BillingClient", exceptionLine.toString());
                                result = n.l;
                            }
                        }
                    }
                }
                // Failed checks, timeouts and exceptions reach this point without having been
                // passed to client.f, so they are passed exactly once here.
                if (!finished) {
                    client.f(result);
                }
                // Only codes -3, -1 and 3 show a toast. Any other code, including success, shows
                // nothing and the loop moves on to the next item.
                switch (result.a) {
                    case -3:
                        fragment.showToast(R.string.toast_timeout);
                        break;
                    case -1:
                        fragment.showToast(R.string.toast_disconnected);
                        break;
                    case 3:
                        fragment.showToast(R.string.toast_unavailable);
                        break;
                    default:
                        continue;
                }
            }
        }
        // The no-subscribes toast is shown only for an empty non-null list. A non-empty list never
        // shows it.
        if (detailsList != null && detailsList.isEmpty())
            fragment.showToast(R.string.toast_no_subscribes);
    }
}
