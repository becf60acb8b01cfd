// Stand-in for the mobile ads SDK's rewarded ad loader: loads one plain rewarded ad.
package d.c.b.d.e.a;

import android.content.Context;
import android.os.RemoteException;

import d.c.b.d.a.i0.b_2;
import d.c.b.d.a.q;

public final class li {
    /** The side that loads the ad: in this stand-in, the loader itself. */
    public final li a = this;
    public final Context b;
    public final String adUnitId;

    public li(Context context, String adUnitId) {
        this.b = context;
        this.adUnitId = adUnitId;
    }

    public void a3(pk2 request, oi callback) throws RemoteException {
        q.load(() -> callback.callback.d(new b_2()), callback.callback::c);
    }
}
