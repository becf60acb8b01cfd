/*
 * Non-cancelable dialog shown before a mod's install page. onCreateDialog embeds a native ad view
 * from AdHelper and starts a ButtonCountdownTimer, giving it the Next button, the counter views
 * and the delay. The Next click is routed to NextClickListener. The delay comes from the
 * wait_milliseconds string resource and falls back to the constructor's value when the resource
 * cannot be parsed or no activity is attached.
 */
package app.ads;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gunmod.koaldmods.R;

public class NextDialogFragment extends DialogFragment {
    /**
     * Static, so it holds only the timer of the most recently created dialog; each onCreateDialog
     * overwrites it.
     */
    public static CountDownTimer countDownTimer;
    public final ModInfo mod;
    /**
     * Starts at 1100 ms and may be replaced from resources in onCreateDialog before the timer
     * reads it.
     */
    public long delayMilliseconds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_next, container, true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Together with builder.setCancelable(false) below, this stops the back key and outside
        // touches from closing the dialog.
        setCancelable(false);
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_next, null, false);
        ViewGroup adPlace = rootView.findViewById(R.id.adPlace);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            adPlace.addView(AdHelper.createNativeAdView(activity));
            // Long.parseLong throws NumberFormatException for a non-numeric value such as "1.5s".
            // The catch then keeps the previous delayMilliseconds, so a bad value falls back to
            // 1100 ms.
            try {
                String waitMilliseconds = getString(R.string.wait_milliseconds);
                this.delayMilliseconds = Long.parseLong(waitMilliseconds);
            } catch (Exception ignore) {}
        }
        Button nextButton = rootView.findViewById(R.id.buttonNext);
        View timerPlace = rootView.findViewById(R.id.counterPlace);
        TextView timerText = rootView.findViewById(R.id.timerTextView);
        nextButton.setOnClickListener(nextClickListener());
        long delay = this.delayMilliseconds;
        (countDownTimer = new ButtonCountdownTimer(nextButton, timerPlace, timerText, delay)).start();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setView(rootView);
        builder.setCancelable(false);
        return builder.create();
    }

    View.OnClickListener nextClickListener() {
        return new NextClickListener(this);
    }

    public NextDialogFragment(ModInfo mod) {
        super();
        this.mod = mod;
        delayMilliseconds = 1100L; // 1.1 second
    }
}
