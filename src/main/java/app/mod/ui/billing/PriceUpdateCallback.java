/*
 * Fills the subscription price texts from the details list passed to a(). For each item it reads
 * the price fields from the JSON in details.a, stores the formatted string in the fragment's
 * priceText, and rewrites the terms and full-price texts from that string. A null list changes
 * nothing.
 */
package app.mod.ui.billing;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.SkuDetails;
import com.gunmod.koaldmods.R;

import d.a.a.a.i_2;

import java.util.List;

import org.json.JSONObject;

public final class PriceUpdateCallback implements i_2 {
    public final SubscribeFragment fragment;
    public final FragmentActivity activity;

    public PriceUpdateCallback(SubscribeFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void a(d.a.a.a.f_2 billingResult, List detailsList) {
        SubscribeFragment fragment = this.fragment;
        Activity activity = this.activity;

        if (detailsList != null) {
            for (SkuDetails details : (List<SkuDetails>) detailsList) {
                try {
                    JSONObject object = new JSONObject(details.a);

                    String currencyCode = object.getString("price_currency_code");
                    String amountMicros = object.getString("price_amount_micros");
                    // The amount in micros is divided by 1,000,000 as a float, so "4990000" with
                    // "USD" gives "4.99 USD".
                    fragment.priceText = Float.parseFloat(amountMicros) / 1000000 + " " + currencyCode;
                } catch (Exception e) {
                    // the previous price text stays when the details can't be read
                }
                // Both texts are rewritten for every item, even when parsing failed, so the last
                // item read sets the price shown.
                TextView textView = fragment.termsText;
                textView.setText(activity.getString(R.string.subscription_terms, fragment.priceText));
                TextView textView2 = fragment.fullPriceText;
                textView2.setText(activity.getString(R.string.subscription_full, fragment.priceText));
            }
        }
    }
}
