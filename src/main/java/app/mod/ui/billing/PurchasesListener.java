package app.mod.ui.billing;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import java.util.List;

import org.landario.gunsw.MainActivity;

/** A finished purchase makes the user premium and opens the mods list; any other outcome does nothing. */
public final class PurchasesListener implements d.a.a.a.g_2 {
    public final SubscribeFragment fragment;
    public final Activity activity;

    public PurchasesListener(SubscribeFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void a(d.a.a.a.f_2 billingResult, List purchases) {
        // Response code 0 is not enough on its own: a null or empty purchase list also leads to
        // nothing.
        if (billingResult.a == 0 && purchases != null && !purchases.isEmpty()) {
            // apply writes in the background. subRep true is the flag under which ModsListTest
            // expects loadMods to leave out ad rows.
            PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit()
                    .putBoolean("subRep", true).apply();
            MainActivity.launch(activity);
        }
    }
}
