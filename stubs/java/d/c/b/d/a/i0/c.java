// Stand-in for the mobile ads SDK's RewardedAdLoadCallback.
package d.c.b.d.a.i0;

public abstract class c {
    /** Failed to load. */
    public abstract void c(d.c.b.d.a.o loadAdError);

    /** Loaded. */
    public abstract void d(b_2 rewardedAd);
}
