// Stand-in for the Play billing library's SkuDetailsParams: a product type and product ids.
package d.a.a.a;

import java.util.ArrayList;

public final class h_2 {
    public String a;
    public ArrayList<String> b;
}
