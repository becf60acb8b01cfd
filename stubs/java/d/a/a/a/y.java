// Stand-in for the Play billing library's buy request with extra params: the store needs none of them.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

public final class y extends t {
    public y(c_2 client, int apiVersion, SkuDetails details, String type, e_2 params, Bundle extras) {
        super(client, details, type);
    }
}
