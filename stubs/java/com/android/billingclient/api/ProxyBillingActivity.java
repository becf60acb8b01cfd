// Stand-in for the Play billing library's ProxyBillingActivity together with the store's purchase
// screen: the flow ends at once, unpaid (result 1, no purchase) unless a test set c_2.nextPurchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

import d.a.a.a.c_2;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads no intent extras, unlike the library's activity.
        c_2.endFlow();
        finish();
    }
}
