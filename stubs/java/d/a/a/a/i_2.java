// Stand-in for the Play billing library's SkuDetailsResponseListener.
package d.a.a.a;

import java.util.List;

public interface i_2 {
    void a(f_2 billingResult, List detailsList);
}
