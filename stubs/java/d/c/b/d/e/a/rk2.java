// Stand-in for the mobile ads SDK's ad size of an app-open ad.
package d.c.b.d.e.a;

public final class rk2 {
    public static rk2 g() {
        return new rk2();
    }
}
