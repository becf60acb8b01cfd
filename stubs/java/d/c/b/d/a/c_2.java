// Stand-in for the mobile ads SDK's AdListener.
package d.c.b.d.a;

/**
 * Only load failure here; the SDK's AdListener also has loaded, opened, clicked and closed
 * callbacks.
 */
public abstract class c_2 {
    /** Failed to load. */
    public void v(o adError) {
    }
}
