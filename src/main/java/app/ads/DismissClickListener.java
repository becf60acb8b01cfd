package app.ads;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DownloadDialogFragment owner;

    @Override
    public final void onClick(View view) {
        c.m.b.c_2 dialog = this.owner;
        dialog.q0(false, false);
    }

    public DismissClickListener(DownloadDialogFragment owner) {
        this.owner = owner;
    }
}
