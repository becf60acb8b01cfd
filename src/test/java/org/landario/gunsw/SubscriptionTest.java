/*
 * Tests the subscription check, the offer screen and the buy flow against the store held in c_2's
 * static fields: owned purchases, the setup code and the outcome of the next purchase flow. The
 * store and the ad SDK post their answers to the main looper, so tests idle it or poll
 * device.until before asserting. The check's outcome is read from the "subRep" preference, screen
 * changes from device.screens and device.top(), and errors from the latest toast or the
 * BillingClient log.
 */
package org.landario.gunsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import app.mod.ui.billing.BuyFlowLauncher;
import app.mod.ui.billing.PriceUpdateCallback;
import app.mod.ui.billing.SubscribeFragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.gunmod.koaldmods.R;

import d.a.a.a.c_2;
import d.a.a.a.n;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.landario.gunsw.billing.SubActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public final class SubscriptionTest {
    /**
     * 4990000 micros is 4.99 USD, the price the offer is expected to show.
     */
    private static final String PRODUCT = "{\"productId\":\"subs\",\"type\":\"subs\","
            + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\"}";

    private final Device device = new Device();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(device.app);

    @After
    public void close() throws Exception {
        device.close();
    }

    /** Runs the subscription check that the ads init starts, and tells whether the user is premium after it. */
    private boolean checkSubscription(boolean wasPremium) throws Exception {
        // Seeds the old value, so the result shows whether the check overwrote it.
        prefs.edit().putBoolean("subRep", wasPremium).apply();
        c_2.owned.add(new Purchase("{\"productId\":\"subs\"}"));
        // Runs the answers posted to the main looper before the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        return prefs.getBoolean("subRep", true);
    }

    @Test
    public void checkKeepsOwnerPremiumAndWritesFreeUser() throws Exception {
        assertTrue(checkSubscription(true));
        // With no purchase owned, a second check must turn the premium user free.
        c_2.owned.clear();
        ((App) device.app).checkSubscription();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("subRep", true));
    }

    @Test
    public void checkWritesFreeUserWhenStoreIsNotReady() throws Exception {
        // Setup code 3 leaves the client not ready, so even an owned purchase must give a free
        // user.
        c_2.setupCode = 3;
        assertFalse(checkSubscription(true));
    }

    @Test
    public void checkWritesFreeUserWhenProductTypeIsEmpty() throws Exception {
        Context base = device.app.getBaseContext();
        Resources resources = new Resources(base.getAssets(), base.getResources().getDisplayMetrics(),
                base.getResources().getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.billing_id ? "" : super.getString(id);
            }
        };
        // ContextWrapper.getResources delegates to mBase, so replacing the app's base makes the
        // app read billing_id as empty while every other string stays as it was.
        ReflectionHelpers.setField(ContextWrapper.class, device.app, "mBase", new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return resources;
            }
        });
        assertFalse(checkSubscription(true));
        assertEquals("Please provide a valid SKU type.", ShadowLog.getLogsForTag("BillingClient").get(0).msg);
    }

    private SubscribeFragment openOffer() {
        device.start(new Intent(device.app, SubActivity.class));
        return (SubscribeFragment) ((SubActivity) device.top()).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void offerShowsStorePrice() {
        openOffer();
        // PRODUCT's 4990000 micros is shown as 4.99 USD, both in the weekly line and inside the
        // terms text.
        assertTrue(device.texts().contains("4.99 USD a week"));
        assertTrue(device.texts().contains(device.app.getString(R.string.subscription_terms, "4.99 USD")));
    }

    @Test
    public void failedStoreSetupShowsToastAndClosesOnError5() {
        // Code 3 only shows a toast and keeps the offer open; code 5, tried below, also finishes
        // it.
        c_2.setupCode = 3;
        openOffer();
        assertEquals(device.app.getString(R.string.toast_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(device.top().isFinishing());
        c_2.setupCode = 5;
        // A new SubActivity starts on top, so the top() checked below is this one.
        openOffer();
        assertEquals(device.app.getString(R.string.toast_error), ShadowToast.getTextOfLatestToast());
        assertTrue(device.top().isFinishing());
    }

    @Test
    public void subscribeEndsUnpaidUntilPurchaseThenOpensModsList() throws Exception {
        openOffer();
        // With nextPurchase null, ProxyBillingActivity ends the flow at once with code 1 and no
        // purchase. The offer stays on top and nothing is written.
        device.tap("Subscribe");
        assertEquals(List.of("SubActivity", "ProxyBillingActivity"), device.screens);
        assertTrue(device.top() instanceof SubActivity);
        assertFalse(prefs.getBoolean("subRep", false));
        // The next flow ends paid: endFlow adds this purchase to owned and reports code 0 with it,
        // and after that the app writes true and opens the list.
        c_2.nextPurchase = new Purchase("{\"productId\":\"subs\"}");
        device.tap("Subscribe");
        assertTrue(device.until(() -> device.top() instanceof MainActivity));
        assertTrue(prefs.getBoolean("subRep", false));
        // The only owned purchase is the one from the paid flow, since the unpaid flow added none.
        assertEquals(1, c_2.owned.size());
    }

    @Test
    public void declineOpensModsList() throws Exception {
        openOffer();
        device.tap("No, thanks");
        assertTrue(device.top() instanceof MainActivity);
    }

    /**
     * A purchases listener that drops every outcome, for the clients these tests build by hand.
     */
    private final d.a.a.a.g_2 ignored = (result, purchases) -> { };

    /** A client connected to a store that answers every buy request with this outcome. */
    private c_2 store(Future<?> answer) {
        // Overriding h makes every buy request answer with the given future at once, whatever the
        // timeout.
        c_2 client = new c_2(null, true, device.app, ignored) {
            @Override
            public Future<?> h(Callable<?> action, long timeoutMillis, Runnable onTimeout, Handler handler) {
                return answer;
            }
        };
        client.c(new d.a.a.a.d_2() {
            @Override
            public void a(d.a.a.a.f_2 billingResult) {
            }

            @Override
            public void b() {
            }
        });
        // c() only posts the setup; idling runs it, so the client is ready before the buy flow
        // sees it. This needs setupCode to be 0.
        shadowOf(Looper.getMainLooper()).idle();
        return client;
    }

    private String buyToast(c_2 client, List<SkuDetails> details) {
        // Clears toasts left by earlier calls in the same test.
        ShadowToast.reset();
        new BuyFlowLauncher(openOffer(), client).a(n.k, details);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void buyFlowToastsTellEachFailure() throws Exception {
        List<SkuDetails> details = List.of(new SkuDetails(PRODUCT));
        // This client was never connected, so its d() is false.
        assertEquals(device.app.getString(R.string.toast_disconnected),
                buyToast(new c_2(null, true, device.app, ignored), details));
        CompletableFuture<Bundle> cancelled = new CompletableFuture<>();
        // A cancelled future is how a timed-out request looks here, since the h above never times
        // out by itself.
        cancelled.cancel(true);
        assertEquals(device.app.getString(R.string.toast_timeout), buyToast(store(cancelled), details));
        Bundle unavailable = new Bundle();
        unavailable.putInt("RESPONSE_CODE", 3);
        assertEquals(device.app.getString(R.string.toast_unavailable),
                buyToast(store(CompletableFuture.completedFuture(unavailable)), details));
        // An empty details list must give toast_no_subscribes.
        assertEquals(device.app.getString(R.string.toast_no_subscribes), buyToast(store(null), List.of()));
    }

    @Test
    public void unreadablePriceKeepsTheOldOne() throws Exception {
        SubscribeFragment fragment = openOffer();
        new PriceUpdateCallback(fragment, fragment.requireActivity())
                .a(n.k, List.of(new SkuDetails("{\"price_amount_micros\":\"x\",\"price_currency_code\":\"EUR\"}")));
        assertEquals("4.99 USD", fragment.priceText);
        assertTrue(device.texts().contains("4.99 USD a week"));
    }
}
