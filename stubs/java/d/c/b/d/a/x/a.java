// Stand-in for the mobile ads SDK's AppOpenAd.
package d.c.b.d.a.x;

/**
 * Has no load or show, unlike the SDK's AppOpenAd.
 */
public abstract class a {
    /** Load callback of an app-open ad. */
    public abstract static class a_2 {
        /** Failed to load. */
        public abstract void c(d.c.b.d.a.o loadAdError);

        /** Loaded. */
        public abstract void d(a ad);
    }
}
