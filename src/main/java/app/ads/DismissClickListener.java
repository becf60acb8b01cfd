package app.ads;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class DismissClickListener implements View.OnClickListener {
    public final DownloadDialogFragment owner;

    @Override
    public final void onClick(View view) {
        DialogFragment dialog = this.owner;
        dialog.dismiss();
    }

    public DismissClickListener(DownloadDialogFragment owner) {
        this.owner = owner;
    }
}
