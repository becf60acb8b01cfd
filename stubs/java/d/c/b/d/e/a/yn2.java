// Stand-in for the mobile ads SDK's AdRequest.Builder: the test devices it names.
package d.c.b.d.e.a;

import java.util.HashSet;
import java.util.Set;

public final class yn2 {
    public final Set<String> d = new HashSet<>();
}
