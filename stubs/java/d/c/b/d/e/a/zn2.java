// Stand-in for the mobile ads SDK's AdRequest.
package d.c.b.d.e.a;

import java.util.HashSet;
import java.util.Set;

public final class zn2 {
    public final Set<String> testDevices;

    public zn2(yn2 builder) {
        this.testDevices = new HashSet<>(builder.d);
    }
}
