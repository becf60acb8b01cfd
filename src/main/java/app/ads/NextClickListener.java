/*
 * Next-button handler for NextDialogFragment. It replaces the activity's fragment container with a
 * ModPageFragment for the dialog's mod, marked with the final flag, then closes the dialog.
 */
package app.ads;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gunmod.koaldmods.R;

public final class NextClickListener implements View.OnClickListener {
    public final NextDialogFragment owner;

    @Override
    public final void onClick(View view) {
        NextDialogFragment owner = this.owner;
        FragmentActivity activity = owner.getActivity();
        // With no attached activity the click is ignored and the dialog stays open, because
        // dismiss sits inside this block.
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            ModInfo mod = owner.mod;
            Fragment fragment = new ModPageFragment();
            // Uses the same keys and values as the subscriber route in DownloadClickListener;
            // changing one requires changing the other.
            Bundle bundle = new Bundle();
            bundle.putString("arg title", mod.title);
            bundle.putString("arg text", mod.text);
            bundle.putString("arg image", mod.image);
            bundle.putString("arg mod", mod.modUrl.toString());
            bundle.putBoolean("arg final boolean", true);
            fragment.setArguments(bundle);
            // Without addToBackStack the old page is discarded, so pressing back does not return
            // to it within this container.
            transaction.replace(R.id.fragmentContainer, fragment);
            transaction.commit();
            // Dismissed right after commit. Because commit is asynchronous, the page swap may
            // still be pending when the dialog closes.
            owner.dismiss();
        }
    }

    public NextClickListener(NextDialogFragment owner) {
        this.owner = owner;
    }
}
