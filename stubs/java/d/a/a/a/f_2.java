// Stand-in for the Play billing library's BillingResult: a response code.
package d.a.a.a;

/**
 * Carries no debug message, unlike the library's BillingResult.
 */
public final class f_2 {
    public int a;
}
