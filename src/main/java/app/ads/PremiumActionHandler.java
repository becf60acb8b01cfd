/*
 * Runs the wrapped Kotlin premiumAction whenever a is called. The rewardItem argument is ignored
 * entirely.
 */
package app.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PremiumActionHandler implements d.c.b.d.a.s {
    public final Function0<Unit> premiumAction;

    @Override
    public final void a(d.c.b.d.a.i0.a rewardItem) {
        premiumAction.invoke();
    }

    public PremiumActionHandler(Function0<Unit> premiumAction) {
        this.premiumAction = premiumAction;
    }
}
