// Stand-in for the mobile ads SDK's AdError: a message.
package d.c.b.d.a;

/**
 * Holds only a message; the SDK's AdError also has a code and a domain.
 */
public class a {
    public final String b;

    public a(String message) {
        this.b = message;
    }
}
