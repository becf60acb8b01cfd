/*
 * Click handler that closes the DownloadDialogFragment it was created for, with no other effect.
 */
package app.ads;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DownloadDialogFragment owner;

    @Override
    public final void onClick(View view) {
        owner.dismiss();
    }

    public DismissClickListener(DownloadDialogFragment owner) {
        this.owner = owner;
    }
}
