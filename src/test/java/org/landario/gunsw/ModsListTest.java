/*
 * Tests the mods list screen and App's fetching and caching. It covers the list from the stub
 * server with ad rows mixed in, and the cache used after a restart with the server stopped. It
 * also covers where ModsFragment.loadMods puts ad rows, how fetchMods treats error, malformed and
 * missing answers, and that saveCache leaves ad rows out. The tall h1200dp screen lets the
 * RecyclerView lay out every row, so texts sees the last mod and getChildAt reaches row 3.
 */
package org.landario.gunsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ModInfo;
import app.ads.ModsFragment;

import com.google.android.ads.nativetemplates.TemplateView;
import com.gunmod.koaldmods.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public final class ModsListTest {
    private final Device device = new Device();

    @After
    public void close() throws Exception {
        device.close();
    }

    private void openList() {
        device.start(new Intent(device.app, MainActivity.class));
    }

    @Test
    public void listShowsFetchedModsWithAdRows() throws Exception {
        Device.serveMods();
        openList();
        // until waits on real time for the fetch, which runs apart from the main looper.
        assertTrue(device.until(() -> device.texts().contains("Crossbow")));
        assertFalse(device.texts().contains(device.app.getString(R.string.error_network)));
        RecyclerView list = device.top().findViewById(R.id.recyclerView);
        // 8 rows means six stub mods plus two ad rows, the same count arrange(6) gives.
        assertEquals(8, list.getAdapter().getItemCount());
        // Row 3 is the first ad row, and its item view holds a TemplateView as first child.
        assertTrue(((ViewGroup) list.getChildAt(3)).getChildAt(0) instanceof TemplateView);
    }

    @Test
    public void listComesFromCacheWhenServerIsDown() throws Exception {
        Device.serveMods();
        openList();
        assertTrue(device.until(() -> device.texts().contains("Crossbow")));
        // Closing the device and stopping the server before a new launch acts as a process restart
        // with the server gone, so the list must come from the cache the first fetch wrote.
        device.close();
        Device.stopMods();
        Device restarted = new Device().launch();
        assertTrue(restarted.until(() -> restarted.top() instanceof org.landario.gunsw.billing.SubActivity));
        // Without a subscription the launch goes to SubActivity first, and "No, thanks" goes on to
        // the list.
        restarted.tap("No, thanks");
        assertTrue(restarted.until(() -> restarted.texts().contains("Crossbow")));
        restarted.close();
    }

    @Test
    public void loadModsPutsOneAdAfterEveryThreeModsUnlessSubscribed() {
        // The expected order is exactly what loadMods produces, with m3 placed after m5 and an ad
        // closing the list. Fewer than three mods get no ad, and with subRep true the list stays
        // as it was.
        assertEquals(List.of("m0", "m1", "m2", "Ad", "m4", "m5", "m3", "Ad"), arrange(6));
        assertEquals(List.of("m0", "m1"), arrange(2));
        PreferenceManager.getDefaultSharedPreferences(device.app).edit().putBoolean("subRep", true).apply();
        assertEquals(List.of("m0", "m1", "m2", "m3", "m4", "m5"), arrange(6));
    }

    private List<String> arrange(int count) {
        ModsFragment fragment = new ModsFragment();
        for (int i = 0; i < count; i++) {
            // enabled false marks each entry as a mod, not an ad row.
            fragment.mods.add(new ModInfo("m" + i, "", "", URI.create("https://example.com"), false));
        }
        // loadMods rearranges fragment.mods in place, and the same list is read back.
        fragment.loadMods(device.app);
        return titles(fragment.mods);
    }

    @Test
    public void errorAnswerKeepsListAndBadOrNoAnswerGivesCache() throws Exception {
        // Stops the shared stub server so that fetch can bind its port.
        Device.stopMods();
        List<ModInfo> before = new ArrayList<>();
        before.add(new ModInfo("Kept", "", "", URI.create("https://example.com"), false));
        List<ModInfo> cached = List.of(new ModInfo("Cached", "", "", URI.create("https://example.com"), false));
        App.Companion.saveCache(device.app, cached);
        App.Companion.setMods(before);
        // A 500 answer leaves App.mods holding the same ModInfo objects. A 200 answer whose entry
        // lacks "download" falls back to the cache.
        assertEquals(before, fetch(500, "[]"));
        assertEquals(titles(cached), titles(fetch(200, "[{\"title\":\"No download\",\"text\":\"\",\"image\":\"\"}]")));
        App.Companion.setMods(before);
        shadowOf(device.app.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        // With no active network, fetchMods falls back to the cache. The check follows at once,
        // with no wait, so this path sets App.mods before fetchMods returns.
        App.Companion.fetchMods(device.app, () -> null);
        assertEquals(titles(cached), titles(App.Companion.getMods()));
    }

    private static List<String> titles(List<ModInfo> mods) {
        return mods.stream().map(mod -> mod.title).collect(Collectors.toList());
    }

    /** Fetches the mods from a server that gives this answer, and returns App.mods after it. */
    private List<ModInfo> fetch(int code, String body) throws Exception {
        // Binds the port of mods_url, so the app's request reaches this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                Uri.parse(device.app.getString(R.string.mods_url)).getPort()), 0);
        server.createContext("/", exchange -> {
            // body.length() counts chars, which equals the byte count here because the bodies are
            // ASCII.
            exchange.sendResponseHeaders(code, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        try {
            App.Companion.fetchMods(device.app, () -> null);
            // The answer arrives on another thread; half a second of real time lets fetchMods
            // finish before App.mods is read.
            Thread.sleep(500);
            return App.Companion.getMods();
        } finally {
            // stop(0) frees the port at once for the next server.
            server.stop(0);
        }
    }

    @Test
    public void adsAreLeftOutOfCache() {
        ModInfo mod = new ModInfo("Mod", "text", "image", URI.create("https://example.com/mod"), false);
        // enabled true is what keeps this row out of the cache. The kept mod's JSON must come back
        // unchanged.
        ModInfo ad = new ModInfo("Ad", "", "", URI.create("https://ya.ru"), true);
        App.Companion.saveCache(device.app, List.of(mod, ad));
        List<ModInfo> cached = App.Companion.loadCache(device.app);
        assertEquals(1, cached.size());
        assertEquals(mod.toJson().toString(), cached.get(0).toJson().toString());
    }
}
