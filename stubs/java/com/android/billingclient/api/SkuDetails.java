// Stand-in for the Play billing library's SkuDetails: a product's JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    public final String a;
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.a = json;
        this.b = new JSONObject(json);
    }

    /** Product id. */
    public String a() {
        return b.optString("productId");
    }

    /** Product type. */
    public String b() {
        return b.optString("type");
    }

    /** Package of the product, empty for this app's own. */
    public String c() {
        return b.optString("packageName");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + a;
    }
}
