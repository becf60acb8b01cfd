// Stand-in for the mobile ads SDK's error log.
package d.c.b.d.b.k;

import android.util.Log;

public final class e_2 {
    public static void f1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
