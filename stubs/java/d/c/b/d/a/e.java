// Stand-in for the mobile ads SDK's native ad loader.
package d.c.b.d.a;

import android.content.Context;

public final class e {
    private final d.c.b.d.a.z.k.a onLoaded;
    private final c_2 listener;

    public e(Context context, String adUnitId, d.c.b.d.a.z.k.a onLoaded, c_2 listener) {
        q.g(context, "Context cannot be null.");
        q.g(adUnitId, "adUnitId cannot be null.");
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    /** Loads one native ad. */
    public void a(d.c.b.d.e.a.zn2 request) {
        // Ignores the request and fetches nothing over a network.
        q.load(() -> onLoaded.q(new d.c.b.d.a.z.k()), listener::v);
    }
}
