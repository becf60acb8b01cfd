// Stand-in for the mobile ads SDK's holder of the client API.
package d.c.b.d.e.a;

public final class nl2 {
    public static final nl2 a = new nl2();
    public final bl2 c = new bl2();
}
