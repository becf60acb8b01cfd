/*
 * Drives the app's activities by hand under Robolectric: start builds each activity with an
 * ActivityController and pushes it on stack. step advances the paused main looper by 100 ms of app
 * time, then starts whatever the app asked to start and tears down finished activities, resuming
 * the new top. run and until are loops of step, while tap and texts read the top window's views.
 * serveMods keeps one python http.server for the whole JVM. A test creates one Device, since the
 * constructor resets static state, and closes it afterwards.
 */
package org.landario.gunsw;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads.AdHelper;

import com.gunmod.koaldmods.R;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric as Android would: a fresh process, the manifest's providers, the
 * launcher's MAIN intent, then every activity the app starts, while the main looper runs. Intents
 * that no activity of the app takes (a browser's) are kept in opened.
 */
public final class Device implements AutoCloseable {
    /**
     * Shared by every Device in the JVM, so each test does not pay for a new server process.
     */
    private static Process server;

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<String> screens = new ArrayList<>();
    public final List<Intent> opened = new ArrayList<>();
    /**
     * The last entry is the top activity; entries below it are paused and stopped.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** A new process: the app's static state as it is at start. */
    public Device() {
        // Robolectric keeps static fields between tests in one JVM, so every static value the app
        // or the billing and ad classes hold is put back here. Any new static state must be reset
        // here too, or tests start from each other's leftovers.
        App.Companion.setMods(new ArrayList<>());
        AppOpenManager.isFirstOpen = true;
        AppOpenManager.isShowingAd = false;
        AdHelper.nativeAds.clear();
        AdHelper.adLoader = null;
        AdHelper.rewardedAd = null;
        d.a.a.a.c_2.owned.clear();
        d.a.a.a.c_2.nextPurchase = null;
        d.a.a.a.c_2.setupCode = 0;
        d.c.b.d.a.q.loadError = null;
    }

    /** Creates the declared providers, then opens the launcher. */
    public Device launch() throws Exception {
        // Acquiring a client for each declared authority creates the providers before the launcher
        // starts, the order Android follows at process start. The client is closed at once, since
        // only the creation is wanted.
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).close();
        }
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // 300 ms lets the launcher's first posted work run; callers wait longer with run or until.
        run(Duration.ofMillis(300));
        return this;
    }

    /** The activity on top. */
    public Activity top() {
        // Null when nothing is open, which makes tap and texts throw.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the main looper run this long on the app's clock. */
    public void run(Duration time) throws InterruptedException {
        // Runs in 100 ms slices, so 250 ms runs three steps (left 250, 150, 50) and anything under
        // 100 ms still runs one.
        for (long left = time.toMillis(); left > 0; left -= 100) {
            step();
        }
    }

    /** Lets the main looper run until the condition holds, for at most ten seconds. */
    public boolean until(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, not looper time, because results from other threads
        // need real time to arrive.
        long end = System.nanoTime() + Duration.ofSeconds(10).toNanos();
        while (System.nanoTime() < end) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    private void step() throws InterruptedException {
        // idleFor moves the main looper's clock forward and runs the tasks due in that span, so
        // postDelayed work such as ButtonCountdownTimer's ticks fires without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent intent;
        // The shadow records startActivity calls instead of launching them. Draining that queue
        // here makes the Device follow the app to its new screens, in the order they were started.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            start(intent);
        }
        // Walking from the top down keeps removals from shifting indexes that are still to be
        // visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                stack.remove(i);
                controller.pause().stop().destroy();
                // Only when the removed activity was on top does the one below come back through
                // restart and resume, as after pressing back.
                if (wasTop && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
        // A short real sleep gives other threads time to post their results to the main looper.
        Thread.sleep(10);
    }

    @SuppressWarnings("unchecked")
    public void start(Intent intent) {
        ComponentName component = intent.getComponent();
        // An intent with no component, such as ACTION_VIEW for a URL, is not resolved; it is only
        // recorded.
        if (component == null) {
            opened.add(intent);
            return;
        }
        // FLAG_ACTIVITY_CLEAR_TASK finishes every open activity, and the next step removes them
        // because they are finishing. Otherwise the current top is paused before the new one is
        // created.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : stack) {
                controller.get().finish();
            }
        } else if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            // setup takes the new activity through create, start, resume and visible, so it is in
            // front before it joins stack.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // The old top is stopped only after the new one is resumed. A finishing top is
            // skipped, since step later destroys it.
            if (!stack.isEmpty() && !stack.get(stack.size() - 1).get().isFinishing()) {
                stack.get(stack.size() - 1).stop();
            }
            stack.add(controller);
            // screens keeps every activity that was started, including finished ones, so tests can
            // compare the whole path.
            screens.add(type.getSimpleName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves the app for a while, then comes back to the top screen. */
    public void leaveAndReturn() throws InterruptedException {
        // Throws if nothing is open. A second of looper time passes while the top is stopped, so
        // any work posted for that time runs before the screen returns.
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        top.restart().resume();
        run(Duration.ofMillis(300));
    }

    /** Taps the view on the top screen that shows this text. */
    public void tap(String text) throws InterruptedException {
        // Searches only the activity's own window, so views inside a dialog are not found.
        View view = find(top().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + top().getClass().getSimpleName() + ": " + texts());
        }
        view.performClick();
        run(Duration.ofMillis(300));
    }

    private static View find(View view, String text) {
        // contentEquals compares the shown text exactly, case included. The first match in
        // depth-first order wins, even on a hidden view.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown on the top screen, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(top().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, unlike find, which also matches
        // hidden views.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so the list holds only readable strings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Closes every screen, so that the process counts as stopped. */
    @Override
    public void close() throws InterruptedException {
        // Destroys from the top down without calling finish; the second of looper time afterwards
        // runs whatever those callbacks posted.
        for (int i = stack.size() - 1; i >= 0; i--) {
            stack.get(i).pause().stop().destroy();
        }
        stack.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Serves stubs/mods on the port of R.string.mods_url, as the mods server would. */
    public static synchronized void serveMods() throws Exception {
        // A second call while the server is alive returns at once.
        if (server != null && server.isAlive()) {
            return;
        }
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.mods_url)).getPort();
        // The files are served from stubs/mods, relative to the working directory. Output is
        // discarded so a full pipe cannot block the server.
        server = new ProcessBuilder("python3", "-m", "http.server", String.valueOf(port), "--bind", "127.0.0.1")
                .directory(new File("stubs/mods")).redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // The hook stops the child process even when a run ends without stopMods.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Polls up to 100 times with 50 ms pauses, about five seconds, until a TCP connect
        // succeeds.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("mods server did not start");
    }

    public static synchronized void stopMods() throws InterruptedException {
        if (server != null) {
            // waitFor makes sure the port is free before a test such as ModsListTest.fetch binds
            // its own server there.
            server.destroy();
            server.waitFor();
            server = null;
        }
    }
}
