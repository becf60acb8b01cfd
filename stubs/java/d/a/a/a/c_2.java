// Stand-in for the Play billing library's client and the store behind it, under the names the app
// calls. The store sells the products of CATALOGUE and answers unpaid: a purchase flow ends with no
// purchase and the user owns none, unless a test sets nextPurchase or adds to owned.
package d.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

public class c_2 extends b_2 {
    /** Products of the store: id, type, price in micros and currency. */
    static final List<SkuDetails> CATALOGUE = catalogue(
            "{\"productId\":\"subs\",\"type\":\"subs\",\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}");
    /** Purchases the user owns. */
    public static final List<Purchase> owned = new ArrayList<>();
    /** The code the store's setup answers with; anything but 0 leaves the client not ready. */
    public static int setupCode;
    /** What the next purchase flow ends with; null ends it unpaid. */
    public static Purchase nextPurchase;
    /** The client whose purchase flow is on screen. */
    static c_2 flowClient;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public final String b;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    final g_2 listener;
    /** What the connected store supports: subscriptions, extra params, API 9, offer tokens, API 15, multi-item. */
    public boolean h, j, k, m, n_2, o;
    public final boolean p;
    private boolean ready;

    public c_2(String version, boolean enablePendingPurchases, Context context, g_2 listener) {
        this.b = version == null ? "stand-in" : version;
        this.p = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.listener = listener;
    }

    public boolean d() {
        return ready;
    }

    @Override
    public void c(d_2 listener) {
        // Binds to no Play Store service and never calls the listener's b(); setupCode alone
        // decides the setup result.
        c.post(() -> {
            if (setupCode != 0) {
                listener.a(n.of(setupCode));
                return;
            }
            ready = true;
            h = j = k = m = n_2 = o = true;
            listener.a(n.k);
        });
    }

    @Override
    public void b(h_2 params, i_2 listener) {
        if (!ready) {
            c.post(() -> listener.a(n.l, null));
            return;
        }
        // Products come only from CATALOGUE, not from a store service.
        List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : CATALOGUE) {
            if (details.b().equals(params.a) && params.b.contains(details.a())) {
                found.add(details);
            }
        }
        c.post(() -> listener.a(n.k, found));
    }

    /** Runs a request to the store off the main thread. */
    public Future<?> h(Callable<?> action, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // timeoutMillis, onTimeout and handler are ignored, so a request never times out. The
        // library's client cancels the request and runs onTimeout once the time passes.
        return EXECUTOR.submit(action);
    }

    /** Reports a purchase flow's outcome to the purchases listener. */
    public void f(f_2 result) {
        report(result, null);
    }

    private void report(f_2 result, List<Purchase> purchases) {
        c.post(() -> listener.a(result, purchases));
    }

    /** Ends the purchase flow on screen: paid with nextPurchase, which the user then owns, or unpaid. */
    public static void endFlow() {
        c_2 client = flowClient;
        Purchase purchase = nextPurchase;
        flowClient = null;
        nextPurchase = null;
        if (client == null) {
            return;
        }
        if (purchase == null) {
            client.report(n.of(1), null);
        } else {
            owned.add(purchase);
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            client.report(n.k, purchases);
        }
    }

    /** The store's answer to a buy request: 0 starts the flow, 4 is an unknown product. */
    Bundle buyIntent(SkuDetails details, String type) {
        Bundle bundle = new Bundle();
        int code = 4;
        for (SkuDetails product : CATALOGUE) {
            if (product.a().equals(details.a()) && product.b().equals(type)) {
                code = 0;
                flowClient = this;
            }
        }
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    /** The purchases owned of products of this type. */
    Purchase.a ownedOf(String type) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase purchase : owned) {
            for (SkuDetails product : CATALOGUE) {
                if (product.a().equals(purchase.productId()) && product.b().equals(type)) {
                    list.add(purchase);
                }
            }
        }
        return new Purchase.a(n.k, list);
    }

    private static List<SkuDetails> catalogue(String... products) {
        List<SkuDetails> list = new ArrayList<>();
        try {
            for (String json : products) {
                list.add(new SkuDetails(json));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }
}
