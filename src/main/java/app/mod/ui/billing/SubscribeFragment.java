package app.mod.ui.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gunmod.koaldmods.R;

import kotlin.Unit;

/**
 * Subscription screen. onCreateView binds the views, onCreate sets the default price, and
 * onViewCreated creates the billing client and wires the buttons and price texts.
 */
public final class SubscribeFragment extends Fragment {

    public AppCompatButton declineButton;
    public AppCompatButton subscribeButton;
    public TextView fullPriceText;
    public TextView termsText;

    public String priceText = "";

    public TextView titleView;
    public TextView messageView;

    public static final int ZERO_FLAG = 0;

    public d.a.a.a.b_2 billingClient;

    public SubscribeFragment() {
        super(R.layout.fragment_subscribe);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The billing client is created only when getActivity() is non-null. The button and text
        // setup below runs either way and needs every view onCreateView assigned.
        try {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                PurchasesListener listener = new PurchasesListener(this, activity);
                d.a.a.a.c_2 billingClient = new d.a.a.a.c_2(null, true, activity, listener);
                this.billingClient = billingClient;
                SubscribeSetupListener setupListener = new SubscribeSetupListener(activity, this);
                // The setup outcome goes to SubscribeSetupListener, which then starts the price
                // query.
                billingClient.c(setupListener);
            }
            Button button = this.declineButton;
            button.setOnClickListener(new DeclineClickListener(this));
            Button button2 = this.subscribeButton;
            button2.setOnClickListener(new SubscribeClickListener(this));
            TextView textView = this.fullPriceText;
            int i = R.string.subscription_full;
            String str = this.priceText;
            // This shows the default from onCreate until PriceUpdateCallback replaces priceText and
            // rewrites both texts.
            textView.setText(requireContext().getString(i, str));
            TextView textView2 = this.termsText;
            int i2 = R.string.subscription_terms;
            String str2 = this.priceText;
            textView2.setText(requireContext().getString(i2, str2));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Default shown until a details query supplies a real price.
        String value = getString(R.string.subscription_default_price);
        this.priceText = value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The layout must contain all six ids. A missing one leaves its field null, and onViewCreated then
        // fails on that button or text.
        View root = inflater.inflate(R.layout.fragment_subscribe, container, false);

        View viewFound = root.findViewById(R.id.buttonDecline);
        this.declineButton = (AppCompatButton) viewFound;
        View viewFound2 = root.findViewById(R.id.buttonSubscribe);
        this.subscribeButton = (AppCompatButton) viewFound2;
        View viewFound3 = root.findViewById(R.id.textViewFull);
        this.fullPriceText = (TextView) viewFound3;
        View viewFound4 = root.findViewById(R.id.textViewSub);
        this.termsText = (TextView) viewFound4;
        View viewFound5 = root.findViewById(R.id.titleView);
        this.titleView = (TextView) viewFound5;
        View viewFound6 = root.findViewById(R.id.messageView);
        this.messageView = (TextView) viewFound6;

        return root;
    }

    /**
     * Shows a long toast. Returns null when getActivity() is null, otherwise
     * Unit.INSTANCE.
     */
    public final Unit showToast(int id) {
        Unit result;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, id, Toast.LENGTH_LONG).show();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, checked ones included, pass unchanged. The
        // RuntimeException return type only lets callers write "throw rethrow(th)".
        throw (T) thrown;
    }

}
