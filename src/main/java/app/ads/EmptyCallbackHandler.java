/*
 * Callback whose a method ignores both the result and the purchase list. The INSTANCE holds no
 * state, so one object serves every caller.
 */
package app.ads;

import java.util.List;

public final class EmptyCallbackHandler implements d.a.a.a.g_2 {
    public static final EmptyCallbackHandler INSTANCE = new EmptyCallbackHandler();

    @Override
    public final void a(d.a.a.a.f_2 billingResult, List purchases) {
    }
}
