// Stand-in for the billing library's logging and response-bundle helpers.
package d.c.b.d.e.e;

import android.os.Bundle;
import android.util.Log;

public final class a {
    /** The response code of a store's answer; an answer without one counts as an error (6). */
    public static int a(Bundle bundle, String tag) {
        // A missing RESPONSE_CODE gives 6 here, while the Play Billing library reads it as OK (0).
        if (bundle == null || !bundle.containsKey("RESPONSE_CODE")) {
            f(tag, "No response code in the store's answer.");
            return 6;
        }
        return bundle.getInt("RESPONSE_CODE");
    }

    /** The debug message of a store's answer, logged. */
    public static String d(Bundle bundle, String tag) {
        String message = bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
        e(tag, message);
        return message;
    }

    public static void e(String tag, String message) {
        Log.v(tag, message);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
