// Stand-in for the Play billing library's query of owned purchases.
package d.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public final class z implements Callable<Purchase.a> {
    private final c_2 client;
    private final String type;

    public z(c_2 client, String type) {
        this.client = client;
        this.type = type;
    }

    @Override
    public Purchase.a call() {
        return client.ownedOf(type);
    }
}
