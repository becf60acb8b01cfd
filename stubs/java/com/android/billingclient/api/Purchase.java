// Stand-in for the Play billing library's Purchase: a purchase's JSON.
package com.android.billingclient.api;

import d.a.a.a.f_2;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final JSONObject json;

    /**
     * The library's constructor also takes the purchase signature.
     */
    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    public String productId() {
        return json.optString("productId");
    }

    /** A query's result and the purchases it found. */
    public static final class a {
        public final f_2 b;
        public final List<Purchase> a;

        public a(f_2 billingResult, List<Purchase> purchases) {
            this.b = billingResult;
            this.a = purchases;
        }
    }
}
