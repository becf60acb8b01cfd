// Stand-in for the Play billing library's PurchasesUpdatedListener.
package d.a.a.a;

import java.util.List;

public interface g_2 {
    void a(f_2 billingResult, List purchases);
}
