/*
 * Launches PageActivity for the owning NextDialogFragment2's mod, then closes that dialog.
 */
package app.ads;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.landario.gunsw.PageActivity;

public final class OpenPageClickListener implements View.OnClickListener {
    public final NextDialogFragment2 owner;

    @Override
    public final void onClick(View view) {
        NextDialogFragment2 owner = this.owner;
        FragmentActivity activity = owner.getActivity();
        // If the dialog is detached there is no activity to launch from, so nothing happens and
        // the dialog is not dismissed.
        if (activity != null) {
            PageActivity.launch(activity, owner.mod);
            owner.dismiss();
        }
    }

    public OpenPageClickListener(NextDialogFragment2 owner) {
        this.owner = owner;
    }
}
