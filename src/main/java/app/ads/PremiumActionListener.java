/*
 * Runs the wrapped Kotlin premiumAction each time a is called, without inspecting rewardItem.
 * RewardedAdClickListener passes one of these to AdHelper.rewardedAd.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumActionListener implements d.c.b.d.a.s {
    public final Function0<Unit> premiumAction;

    @Override
    public final void a(d.c.b.d.a.i0.a rewardItem) {
        premiumAction.invoke();
    }

    public PremiumActionListener(Function0<Unit> premiumAction) {
        this.premiumAction = premiumAction;
    }
}
