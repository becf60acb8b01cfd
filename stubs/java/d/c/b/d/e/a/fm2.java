// Stand-in for the mobile ads SDK's app-open ad manager: loads one plain app-open ad.
package d.c.b.d.e.a;

import android.os.RemoteException;

import d.c.b.d.a.q;

public final class fm2 {
    private final String adUnitId;
    private ng2 loadCallback;

    fm2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The orientation is ignored here, while the SDK uses it when loading the ad.
     */
    public void P3(wk2 orientation) throws RemoteException {
    }

    public void I3(ng2 loadCallback) throws RemoteException {
        this.loadCallback = loadCallback;
    }

    public void R2(pk2 request) throws RemoteException {
        ng2 callback = loadCallback;
        q.load(() -> callback.callback.d(new pg2()), callback.callback::c);
    }
}
