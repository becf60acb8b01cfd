/*
 * Handles the download button on a ModPageFragment, choosing one of four routes from the page's
 * isFinalStep flag and the "subRep" preference. On the final step, subscribers get the mod URL
 * opened through an ACTION_VIEW intent, while others get a DownloadDialogFragment. Before the
 * final step, subscribers go straight to a new ModPageFragment built with the final flag set,
 * while others get a NextDialogFragment whose NextClickListener does the same replacement. Every
 * route does nothing when the fragment is no longer attached to an activity.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.gunmod.koaldmods.R;

public final class DownloadClickListener implements View.OnClickListener {
    public final ModPageFragment owner;

    @Override
    public final void onClick(View view) {
        ModPageFragment owner = this.owner;
        boolean isFinalStep = owner.isFinalStep;
        Context ctx = view.getContext();
        // These three are assigned only on the two non-subscriber routes and are consumed by the
        // single show call at the end. The subscriber routes return before reaching it.
        DialogFragment dialog;
        FragmentManager fragmentManager;
        String tag;
        if (isFinalStep) {

            //DOWNLOAD :  ----------------------------------------

            //PREMIUM.
            if (PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext()).getBoolean("subRep", false)) {
                Activity activity = owner.getActivity();
                // getActivity returns null once the fragment is detached, so the click is dropped
                // instead of starting an intent without an activity.
                if (activity == null) {
                    return;
                }
                ModInfo mod = owner.mod;
                // ACTION_VIEW hands the URL to whichever installed app handles its scheme.
                Uri uri = Uri.parse(mod.modUrl.toString());
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                return;
            }
            FragmentActivity activity = owner.getActivity();
            if (activity == null) {
                return;
            }
            ModInfo mod = owner.mod;
            dialog = new DownloadDialogFragment(mod);
            fragmentManager = activity.getSupportFragmentManager();
            tag = "Download Rewarded Dialog";
        } else {

            //TO DOWNLOAD PAGE : ----------------------------------------

            //PREMIUM.
            if (PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext()).getBoolean("subRep", false)) {
                FragmentActivity activity = owner.getActivity();
                if (activity == null) {
                    return;
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                ModInfo mod = owner.mod;
                // Builds the next page with the same argument keys and values that
                // NextClickListener writes, so a subscriber lands on the same page a
                // non-subscriber reaches after the dialog. The keys must stay in step in both
                // places.
                Fragment fragment = new ModPageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("arg title", mod.title);
                bundle.putString("arg text", mod.text);
                bundle.putString("arg image", mod.image);
                bundle.putString("arg mod", mod.modUrl.toString());
                bundle.putBoolean("arg final boolean", true);
                fragment.setArguments(bundle);
                // replace without addToBackStack swaps the page in place, so the back button does
                // not return to the previous ModPageFragment within this container.
                transaction.replace(R.id.fragmentContainer, fragment);
                transaction.commit();
                return;
            }
            FragmentActivity activity = owner.getActivity();
            if (activity == null) {
                return;
            }
            ModInfo mod = owner.mod;
            // The NextDialogFragment's NextClickListener performs the same replacement as the
            // subscriber branch above, but only after the dialog.
            dialog = new NextDialogFragment(mod);
            fragmentManager = activity.getSupportFragmentManager();
            tag = "Next - To Install Page";
        }
        // Reached only by non-subscribers. The tag lets the fragment manager find this dialog
        // later.
        dialog.show(fragmentManager, tag);
    }

    public DownloadClickListener(ModPageFragment owner) {
        this.owner = owner;
    }
}
