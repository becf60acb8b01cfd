// Stand-in for the mobile ads SDK's InitializationStatus.
package d.c.b.d.a.b0;

/**
 * Empty here; the SDK's status also maps adapters to their states.
 */
public final class b_2 {
}
