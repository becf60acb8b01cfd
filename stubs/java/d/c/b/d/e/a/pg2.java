// Stand-in for the mobile ads SDK's app-open ad: shown, it reports shown, then dismissed.
package d.c.b.d.e.a;

import android.app.Activity;
import android.os.RemoteException;

import d.c.b.d.a.m;
import d.c.b.d.a.q;
import d.c.b.d.c.b_2;

public final class pg2 extends d.c.b.d.a.x.a {
    /** The side that shows the ad: in this stand-in, the ad itself. */
    public final pg2 a = this;
    public final Callbacks b = new Callbacks();

    public void e4(b_2<Activity> activity, Callbacks callbacks) throws RemoteException {
        q.post(() -> {
            if (callbacks.a != null) {
                callbacks.a.c();
            }
        });
        // Dismissal is reported at once here, not when the user closes the ad.
        q.post(() -> {
            if (callbacks.a != null) {
                callbacks.a.a();
            }
        });
    }

    public static final class Callbacks {
        public m a;
    }
}
