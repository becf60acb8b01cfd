/*
 * Builds an AlertDialog from dialog_download and hands this fragment to each button's listener:
 * RewardedAdClickListener for buttonRewarded and DismissClickListener for buttonDismiss. Those
 * listeners reach the mod through the public mod field.
 */
package app.ads;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.gunmod.koaldmods.R;

/** Offers a rewarded ad before the download, or closing. */
public final class DownloadDialogFragment extends DialogFragment {
    public final ModInfo mod;

    public DownloadDialogFragment(ModInfo mod) {
        this.mod = mod;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The parent is null because the AlertDialog attaches the view itself through setView.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_download, null, false);
        rootView.findViewById(R.id.buttonRewarded).setOnClickListener(new RewardedAdClickListener(this));
        rootView.findViewById(R.id.buttonDismiss).setOnClickListener(new DismissClickListener(this));
        return new AlertDialog.Builder(requireContext()).setView(rootView).create();
    }
}
