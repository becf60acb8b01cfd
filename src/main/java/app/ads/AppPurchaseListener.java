/*
 * Forwards each status passed to a, together with the App this listener was built with, to the
 * static App.onBillingReady.
 */
package app.ads;

import org.landario.gunsw.App;

public final class AppPurchaseListener implements d.c.b.d.a.b0.c_2 {
    public final App app;

    @Override
    public final void a(d.c.b.d.a.b0.b_2 status) {
        App.onBillingReady(app, status);
    }

    public AppPurchaseListener(App app) {
        this.app = app;
    }
}
