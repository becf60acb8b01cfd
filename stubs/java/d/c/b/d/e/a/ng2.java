// Stand-in for the mobile ads SDK's wrapper of an app-open load callback.
package d.c.b.d.e.a;

import d.c.b.d.a.x.a;

public final class ng2 {
    final a.a_2 callback;
    final String adUnitId;

    public ng2(a.a_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
