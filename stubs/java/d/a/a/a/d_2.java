// Stand-in for the Play billing library's BillingClientStateListener.
package d.a.a.a;

public interface d_2 {
    /** Setup finished with this result. */
    void a(f_2 billingResult);

    /** The store disconnected. */
    void b();
}
