/*
 * Click handler that opens a mod's detail page. It either launches PageActivity directly or first
 * shows a NextDialogFragment2, depending on the stored "subRep" flag.
 */
package app.ads;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import org.landario.gunsw.PageActivity;

public final class DetailClickListener implements View.OnClickListener {
    public final FragmentActivity context;
    public final ModInfo mod;

    @Override
    public final void onClick(View view) {
        FragmentActivity context = this.context;
        ModInfo mod = this.mod;
        // premium users skip the dialog
        if (PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getBoolean("subRep", false)) {
            PageActivity.launch(context, mod);
        } else {
            new NextDialogFragment2(mod).show(context.getSupportFragmentManager(), "Next - To Detail Page");
        }
    }

    public DetailClickListener(FragmentActivity context, ModInfo mod) {
        this.context = context;
        this.mod = mod;
    }
}
