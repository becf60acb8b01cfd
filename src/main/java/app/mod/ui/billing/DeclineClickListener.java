package app.mod.ui.billing;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.landario.gunsw.MainActivity;

public final class DeclineClickListener implements View.OnClickListener {
    public final SubscribeFragment fragment;

    public DeclineClickListener(SubscribeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Declining doesn't close this screen directly. It passes the activity to
     * MainActivity.launch, and does nothing when getActivity() is null.
     */
    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            MainActivity.launch(activity);
        }
    }
}
