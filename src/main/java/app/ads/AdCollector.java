/*
 * Collects every ad delivered through q into the shared AdHelper.nativeAds list; nothing here ever
 * removes entries.
 */
package app.ads;

public final class AdCollector implements d.c.b.d.a.z.k.a {
    public static final AdCollector INSTANCE = new AdCollector();

    @Override
    public final void q(d.c.b.d.a.z.k ad) {
        AdHelper.nativeAds.add(ad);
    }
}
