// Stand-in for the Play billing library's buy request without extra params.
package d.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class t implements Callable<Bundle> {
    private final c_2 client;
    private final SkuDetails details;
    private final String type;

    public t(c_2 client, SkuDetails details, String type) {
        this.client = client;
        this.details = details;
        this.type = type;
    }

    @Override
    public Bundle call() {
        // Answers from CATALOGUE, without the Play Store service.
        return client.buyIntent(details, type);
    }
}
