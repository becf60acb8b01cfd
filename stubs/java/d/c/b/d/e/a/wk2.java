// Stand-in for the mobile ads SDK's app-open orientation.
package d.c.b.d.e.a;

public final class wk2 {
    public final int orientation;

    public wk2(int orientation) {
        this.orientation = orientation;
    }
}
