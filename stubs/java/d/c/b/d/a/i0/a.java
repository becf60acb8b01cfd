// Stand-in for the mobile ads SDK's RewardItem.
package d.c.b.d.a.i0;

/**
 * Empty here; the SDK's RewardItem also gives an amount and a type.
 */
public final class a {
}
