package app.ads;

import android.view.View;

import org.landario.gunsw.PageActivity;

public final class OpenPageClickListener implements View.OnClickListener {
    public final NextDialogFragment2 owner;

    @Override
    public final void onClick(View view) {
        NextDialogFragment2 owner = this.owner;
        c.m.b.e_2 activity = owner.h();
        if (activity != null) {
            PageActivity.launch(activity, owner.mod);
            owner.q0(false, false);
        }
    }

    public OpenPageClickListener(NextDialogFragment2 owner) {
        this.owner = owner;
    }
}
