// Stand-in for the mobile ads SDK's entry points (MobileAds and its checks). Every ad load
// succeeds, on the main looper, unless a test sets loadError.
package d.c.b.d.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class q {
    /** While set, every ad load fails with this message. */
    public static String loadError;

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void g(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Initialises the SDK, then tells the listener. */
    public static void n(Context context, d.c.b.d.a.b0.c_2 listener) {
        // Starts no adapters, whereas the SDK's initialize sets them up before calling the
        // listener.
        MAIN.post(() -> listener.a(new d.c.b.d.a.b0.b_2()));
    }

    /** Runs a load's outcome on the main looper: onLoaded, or onFailed with loadError. */
    public static void load(Runnable onLoaded, java.util.function.Consumer<o> onFailed) {
        String error = loadError;
        MAIN.post(() -> {
            if (error == null) {
                onLoaded.run();
            } else {
                onFailed.accept(new o(error));
            }
        });
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
