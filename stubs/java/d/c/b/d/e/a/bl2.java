// Stand-in for the mobile ads SDK's client API, which makes ad managers.
package d.c.b.d.e.a;

public final class bl2 {
    fm2 a(String adUnitId) {
        return new fm2(adUnitId);
    }
}
