// Stand-in for the mobile ads SDK's mediation adapter creator: there are no adapters.
package d.c.b.d.e.a;

public final class eb {
}
