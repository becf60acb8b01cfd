// Stand-in for the mobile ads SDK's NativeAd: a plain ad whose headline is a word.
package d.c.b.d.a.z;

public final class k {
    /**
     * Every ad gets the same headline, unlike served ads.
     */
    public String headline = "Ad";

    /** Destroys the ad. */
    public void a() {
        headline = null;
    }

    /** Told of each native ad loaded. */
    public interface a {
        void q(k ad);
    }
}
