/*
 * Launches the app under Robolectric on a 1200dp-high screen and checks where a start ends: on the
 * subscription offer after an app-open ad, or on the list straight away for a subscriber. Each
 * test first sets the static fields of c_2 and q that decide the store's answers and the ad loads,
 * then launches, then polls device.until for the screen it expects. The "subRep" preference is
 * read back to see what the start's subscription check wrote.
 */
package org.landario.gunsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public final class StartTest {
    private final Device device = new Device();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(device.app);

    @After
    public void close() throws Exception {
        device.close();
    }

    @Test
    public void launcherStartsAppThenAppOpenAdLeadsToOffer() throws Exception {
        device.launch();
        assertEquals("MainActivity", device.screens.get(0));
        AppOpenManager manager = ((App) device.app).getAppOpenManager();
        assertNotNull(manager);
        assertTrue(device.until(() -> device.top() instanceof org.landario.gunsw.billing.SubActivity));
        // dismissed, not failed: the next ad is already loaded for a later start
        assertFalse(AppOpenManager.isFirstOpen);
        assertNotNull(manager.appOpenAd);
        // The default of true means this passes only if the start wrote false, which it should
        // because no purchase is owned.
        assertFalse(prefs.getBoolean("subRep", true));
    }

    @Test
    public void subscriberStaysOnModsListWithoutAd() throws Exception {
        Device.serveMods();
        prefs.edit().putBoolean("subRep", true).apply();
        // Product id "subs" matches the product of type "subs" in c_2's CATALOGUE, so a query of
        // owned subscriptions finds this purchase.
        d.a.a.a.c_2.owned.add(new Purchase("{\"productId\":\"subs\"}"));
        device.launch();
        assertTrue(device.until(() -> device.texts().contains("Crossbow")));
        assertEquals(List.of("MainActivity"), device.screens);
        assertNull(((App) device.app).getAppOpenManager().appOpenAd);
        assertFalse(device.texts().contains("Ad"));
        // The default of false means this passes only if the check wrote true.
        assertTrue(prefs.getBoolean("subRep", false));
    }

    @Test
    public void failedAdLoadGoesToOfferOnFirstOpenAndToListLater() throws Exception {
        // While loadError is set, every ad load posts a failure with this message instead of an
        // ad.
        d.c.b.d.a.q.loadError = "No fill";
        device.launch();
        assertTrue(device.until(() -> device.top() instanceof org.landario.gunsw.billing.SubActivity));
        assertFalse(AppOpenManager.isFirstOpen);
        device.leaveAndReturn();
        assertTrue(device.until(() -> device.top() instanceof MainActivity));
    }

    @Test
    public void adOlderThanThreeHoursIsNotShown() {
        AppOpenManager manager = ((App) device.app).getAppOpenManager();
        manager.appOpenAd = new d.c.b.d.e.a.pg2();
        // The ad's age is 3 h minus 1 s (10,800,000 − 1,000 ms), so it is still available; taking
        // 2,000 ms more makes it 3 h plus 1 s. The 1 s margins absorb the time that passes between
        // calls.
        manager.loadTime = System.currentTimeMillis() - 3 * 3600 * 1000L + 1000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime -= 2000;
        assertFalse(manager.isAdAvailable());
    }

    @Test
    public void metricaIsActivatedAndTracksScreens() throws Exception {
        // Activation is already logged before any activity starts, as the first Metrica log line.
        assertTrue(ShadowLog.getLogsForTag("Metrica").get(0).msg.startsWith("activated"));
        device.start(new Intent(device.app, MainActivity.class));
        // Each resumed activity logs its simple class name, so this shows that auto tracking was
        // enabled.
        assertTrue(ShadowLog.getLogsForTag("Metrica").stream().anyMatch(log -> log.msg.equals("screen MainActivity")));
    }
}
