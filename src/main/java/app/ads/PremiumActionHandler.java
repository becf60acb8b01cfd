package app.ads;

public final class PremiumActionHandler implements d.c.b.d.a.s {
    public final e.l.a.a premiumAction;

    @Override
    public final void a(d.c.b.d.a.i0.a rewardItem) {
        premiumAction.a();
    }

    public PremiumActionHandler(e.l.a.a premiumAction) {
        this.premiumAction = premiumAction;
    }
}
