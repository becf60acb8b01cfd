// Stand-in for the mobile ads SDK's LoadAdError.
package d.c.b.d.a;

public final class o extends a {
    public o(String message) {
        super(message);
    }
}
