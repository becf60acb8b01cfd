// Stand-in for the Play billing library's client (BillingClient), under the name the app calls.
package d.a.a.a;

import android.content.Context;

public abstract class b_2 {
    /** The client's builder. */
    public static Builder a(Context context) {
        return new Builder(context);
    }

    /** Asks the store for the details of the products that params names. */
    public abstract void b(h_2 params, i_2 listener);

    /** Connects to the store. */
    public abstract void c(d_2 listener);

    public static final class Builder {
        private final Context context;
        private g_2 listener;
        private boolean pendingPurchases;

        Builder(Context context) {
            this.context = context;
        }

        public Builder c(g_2 listener) {
            this.listener = listener;
            return this;
        }

        public Builder b() {
            pendingPurchases = true;
            return this;
        }

        /**
         * No checks here: the library's build throws without a purchases listener or with pending
         * purchases not enabled.
         */
        public b_2 a() {
            return new c_2(null, pendingPurchases, context, listener);
        }
    }
}
