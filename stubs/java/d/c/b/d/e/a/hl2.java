// Stand-in for the mobile ads SDK's request for an app-open ad manager.
package d.c.b.d.e.a;

import android.content.Context;
import android.os.RemoteException;

public final class hl2 {
    private final bl2 clientApi;
    private final String adUnitId;

    public hl2(bl2 clientApi, Context context, rk2 adSize, String adUnitId, eb adapterCreator) {
        this.clientApi = clientApi;
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean remote) throws RemoteException {
        return clientApi.a(adUnitId);
    }
}
