// Stand-in for the mobile ads SDK's RewardedAd: shown, it grants its reward and is dismissed.
package d.c.b.d.a.i0;

import android.app.Activity;

public final class b_2 {
    public void a(Activity activity, d.c.b.d.a.s onReward) {
        // Shows nothing and ignores the activity.
        d.c.b.d.a.q.post(() -> onReward.a(new a()));
    }
}
