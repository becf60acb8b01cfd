/*
 * Handles the result passed to a() after SubscribeFragment registers this listener through
 * billingClient.c. It first hands h_2 parameters to billingClient.b: the type "subs" and a
 * one-item list holding R.string.billing_id. PriceUpdateCallback receives what comes back. Only
 * then does it check billingResult's code, showing a toast for codes 3, 5 and 6.
 */
package app.mod.ui.billing;

import androidx.fragment.app.FragmentActivity;

import com.gunmod.koaldmods.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SubscribeSetupListener implements d.a.a.a.d_2 {
    public final FragmentActivity activity;
    public final SubscribeFragment fragment;

    public SubscribeSetupListener(FragmentActivity activity, SubscribeFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void a(d.a.a.a.f_2 billingResult) {
        String value = this.activity.getString(R.string.billing_id);
        List skuList = CollectionsKt.listOf(value);
        ArrayList skus = new ArrayList(skuList);

        d.a.a.a.h_2 paramsBuilder = new d.a.a.a.h_2();
        paramsBuilder.a = "subs";
        paramsBuilder.b = skus;

        d.a.a.a.h_2 billingClientParameters = paramsBuilder;

        SubscribeFragment fragment = this.fragment;
        // SubscribeFragment assigns billingClient before registering this listener, so the field
        // is already set here.
        d.a.a.a.b_2 billingClient = fragment.billingClient;
        billingClient.b(billingClientParameters, new PriceUpdateCallback(fragment, this.activity));

        switch (billingResult.a) {
            case 3:
                fragment.showToast(R.string.toast_unavailable);
                break;
            case 5:
                fragment.showToast(R.string.toast_error);
                // Only code 5 also finishes the activity. The query started above was sent before
                // this check and is not withdrawn.
                this.activity.finish();
                break;
            case 6:
                fragment.showToast(R.string.toast_error);
                break;
            default:
                return;
        }
    }

    /**
     * b() does nothing.
     */
    @Override
    public void b() {
    }
}
