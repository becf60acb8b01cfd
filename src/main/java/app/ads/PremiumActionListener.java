package app.ads;

public final class PremiumActionListener implements d.c.b.d.a.s {
    public final e.l.a.a premiumAction;

    @Override
    public final void a(d.c.b.d.a.i0.a rewardItem) {
        premiumAction.a();
    }

    public PremiumActionListener(e.l.a.a premiumAction) {
        this.premiumAction = premiumAction;
    }
}
