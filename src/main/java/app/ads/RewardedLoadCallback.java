/*
 * The overridden c only logs the error's b field through Timber, so a failed load ends there with
 * no retry. d hands the loaded b_2 the activity and a PremiumActionHandler wrapping premiumAction.
 * As a result, premiumAction runs only through that handler.
 */
package app.ads;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/** Shows the rewarded ad as soon as it is loaded; the reward runs the premium action. */
public final class RewardedLoadCallback extends d.c.b.d.a.i0.c {
    public final Function0<Unit> premiumAction;
    public final Activity activity;

    public RewardedLoadCallback(Function0<Unit> premiumAction, Activity activity) {
        this.premiumAction = premiumAction;
        this.activity = activity;
    }

    @Override
    public void c(d.c.b.d.a.o loadAdError) {
        Timber.d(loadAdError.b);
    }

    @Override
    public void d(d.c.b.d.a.i0.b_2 rewardedAd) {
        rewardedAd.a(activity, new PremiumActionHandler(premiumAction));
    }
}
