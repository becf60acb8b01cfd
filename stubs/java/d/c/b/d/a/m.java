// Stand-in for the mobile ads SDK's FullScreenContentCallback.
package d.c.b.d.a;

public abstract class m {
    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void b(a adError) {
    }

    /** Shown. */
    public void c() {
    }
}
