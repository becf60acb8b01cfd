package app.mod.ui.billing;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.landario.gunsw.MainActivity;

public final class DeclineClickListener implements View.OnClickListener {
    public final SubscribeFragment fragment;

    public DeclineClickListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Declining doesn't close this screen directly. It passes the activity to
     * MainActivity.relaunch, and does nothing when h() is null.
     */
    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        c.m.b.e_2 activity = fragment.h();
        if (activity != null) {
            MainActivity.relaunch(activity);
        }
    }
}
