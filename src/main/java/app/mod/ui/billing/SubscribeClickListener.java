/*
 * Builds a query for one subscription, the id in R.string.billing_id with type "subs". It passes
 * the query to fragment.billingClient along with a BuyFlowLauncher for the same client. The
 * fragment's billingClient must be set before any click.
 */
package app.mod.ui.billing;

import android.view.View;

import com.gunmod.koaldmods.R;

import java.util.ArrayList;

/** Asks the store for the subscription's details; BuyFlowLauncher then starts the purchase. */
public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscribeFragment fragment;

    public SubscribeClickListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        d.a.a.a.h_2 params = new d.a.a.a.h_2();
        params.a = "subs";
        params.b = new ArrayList<>();
        params.b.add(fragment.getString(R.string.billing_id));
        fragment.billingClient.b(params, new BuyFlowLauncher(fragment, fragment.billingClient));
    }
}
