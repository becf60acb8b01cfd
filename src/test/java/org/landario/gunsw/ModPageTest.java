/*
 * Tests the mod page flow through Device: opening a page from the list, the native ad on it, the
 * countdown dialog leading to the final step, and the rewarded dialog leading to the download
 * intent. openPage starts PageActivity directly with MOD as a JSON extra. tapFirstMod instead goes
 * through MainActivity and the served stub mods. Dialog buttons are clicked through the dialog
 * itself, because Device.tap searches only the activity's window.
 */
package org.landario.gunsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ModInfo;
import app.ads.ModPageFragment;

import com.android.billingclient.api.Purchase;
import com.gunmod.koaldmods.R;

import d.a.a.a.c_2;

import java.net.URI;
import java.time.Duration;
import java.util.List;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public final class ModPageTest {
    /**
     * subscriberSkipsTheDialogs compares the URL opened from the stub list's first mod with
     * MOD.modUrl, so MOD must match that first entry.
     */
    private static final ModInfo MOD = new ModInfo("Desert Rifle", "A rifle for the desert.",
            "http://127.0.0.1:8765/olive.png", URI.create("http://127.0.0.1:8765/mod1.zip"), false);

    /**
     * JUnit makes a new instance for each test, so each test gets a Device with freshly reset
     * static state.
     */
    private final Device device = new Device();

    @After
    public void close() throws Exception {
        device.close();
    }

    private PageActivity openPage() {
        // The extra carries toJson's text under the key that PageActivity parses.
        Intent intent = new Intent(device.app, PageActivity.class).putExtra("extra json mod", MOD.toJson().toString());
        device.start(intent);
        return (PageActivity) device.top();
    }

    /**
     * Reads whatever fragment is in fragmentContainer now, so after a replace it returns the new
     * page.
     */
    private ModPageFragment page() {
        return (ModPageFragment) ((PageActivity) device.top()).getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) ((PageActivity) device.top()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The 300 ms run lets the click's posted effects, such as a fragment transaction or a new
     * activity, take place.
     */
    private void tapIn(DialogFragment dialog, int id) throws Exception {
        dialog.getDialog().findViewById(id).performClick();
        device.run(Duration.ofMillis(300));
    }

    @Test
    public void tappingModOpensItsPageAfterCountdownDialog() throws Exception {
        tapFirstMod();
        // MainActivity's fragment manager shows the countdown dialog. tapFirstMod has already run
        // three seconds, the time the install-page test shows is enough to enable buttonNext.
        DialogFragment dialog = (DialogFragment) ((MainActivity) device.top()).getSupportFragmentManager()
                .findFragmentByTag("Next - To Detail Page");
        tapIn(dialog, R.id.buttonNext);
        assertTrue(device.top() instanceof PageActivity);
        assertEquals("Desert Rifle", ((PageActivity) device.top()).mod.title);
    }

    @Test
    public void pageShowsModWithNativeAd() throws Exception {
        PageActivity activity = openPage();
        device.run(Duration.ofMillis(300));
        assertEquals("Desert Rifle", activity.getSupportActionBar().getTitle());
        assertTrue(device.texts().contains("A rifle for the desert."));
        // "Ad" shows only if the page's own ad request filled its template within the 300 ms run.
        assertTrue(device.texts().contains("Ad"));
        assertFalse(page().isFinalStep);
    }

    @Test
    public void firstStepLeadsThroughCountdownToInstallPage() throws Exception {
        openPage();
        device.tap("Download");
        DialogFragment dialog = dialog("Next - To Install Page");
        View next = dialog.getDialog().findViewById(R.id.buttonNext);
        // ButtonCountdownTimer disables the button at first; three seconds of looper time let it
        // finish, enable the button and hide counterPlace.
        assertFalse(next.isEnabled());
        device.run(Duration.ofSeconds(3));
        assertTrue(next.isEnabled());
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.counterPlace).getVisibility());
        tapIn(dialog, R.id.buttonNext);
        // Going on replaces the page with its final step in the same activity and dismisses the
        // dialog, so getDialog returns null.
        assertTrue(page().isFinalStep);
        assertNull(dialog.getDialog());
    }

    @Test
    public void finalStepRewardedAdOpensDownload() throws Exception {
        PageActivity activity = openPage();
        // commitNow puts the final-step page in place at once, without going through the countdown
        // path.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, ModPageFragment.FACTORY.newInstance(MOD, true)).commitNow();
        device.tap("Download");
        // Dismiss closes the dialog and opens nothing. Only the rewarded button leads to the
        // ACTION_VIEW intent, which lands in opened because it names no component.
        tapIn(dialog("Download Rewarded Dialog"), R.id.buttonDismiss);
        assertNull(dialog("Download Rewarded Dialog"));
        assertTrue(device.opened.isEmpty());
        device.tap("Download");
        tapIn(dialog("Download Rewarded Dialog"), R.id.buttonRewarded);
        assertEquals(Intent.ACTION_VIEW, device.opened.get(0).getAction());
        assertEquals(MOD.modUrl.toString(), device.opened.get(0).getDataString());
    }

    private void tapFirstMod() throws Exception {
        Device.serveMods();
        device.start(new Intent(device.app, MainActivity.class));
        assertTrue(device.until(() -> device.texts().contains("Desert Rifle")));
        RecyclerView list = device.top().findViewById(R.id.recyclerView);
        list.getChildAt(0).findViewById(R.id.imageView).performClick();
        device.run(Duration.ofSeconds(3));
    }

    @Test
    public void subscriberSkipsTheDialogs() throws Exception {
        // With an owned subscription and subRep set, no dialog appears: screens holds just the two
        // activities, and each Download tap acts at once.
        c_2.owned.add(new Purchase("{\"productId\":\"subs\"}"));
        PreferenceManager.getDefaultSharedPreferences(device.app).edit().putBoolean("subRep", true).apply();
        tapFirstMod();
        assertEquals(List.of("MainActivity", "PageActivity"), device.screens);
        device.tap("Download");
        assertTrue(page().isFinalStep);
        device.tap("Download");
        // The second tap, on the final step, opens the download with no rewarded dialog.
        assertEquals(MOD.modUrl.toString(), device.opened.get(0).getDataString());
    }

    @Test
    public void pageFailsOnMissingOrBrokenMod() {
        // With no extra, PageActivity throws JSONException while parsing. With a download that is
        // not a URL, URI.create throws IllegalArgumentException. Both surface from setup.
        assertThrows(JSONException.class, () -> Robolectric.buildActivity(PageActivity.class).setup());
        Intent broken = new Intent(device.app, PageActivity.class).putExtra("extra json mod",
                "{\"title\":\"t\",\"text\":\"\",\"image\":\"\",\"download\":\"not a url\"}");
        assertThrows(IllegalArgumentException.class, () -> Robolectric.buildActivity(PageActivity.class, broken).setup());
    }
}
