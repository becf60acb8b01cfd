// Stand-in for the mobile ads SDK's wrapper of a rewarded load callback.
package d.c.b.d.e.a;

import d.c.b.d.a.i0.c;

public final class oi {
    final c callback;
    final li loader;

    public oi(c callback, li loader) {
        this.callback = callback;
        this.loader = loader;
    }
}
