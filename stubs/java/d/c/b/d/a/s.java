// Stand-in for the mobile ads SDK's OnUserEarnedRewardListener.
package d.c.b.d.a;

public interface s {
    void a(d.c.b.d.a.i0.a rewardItem);
}
