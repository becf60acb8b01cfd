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

import androidx.appcompat.app.AlertController;

import com.gunmod.koaldmods.R;

public final class NextDialogFragment extends c.m.b.c_2 {
    public static CountDownTimer countDownTimer;
    public final ModInfo mod;
    public long delayMilliseconds;

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_next, container, true);
        Dialog dialog = this.h0;
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        t0(false);
        return rootView;
    }

    @Override
    public Dialog r0(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(h()).inflate(R.layout.dialog_next, null, false);
        ViewGroup adPlace = (ViewGroup) rootView.findViewById(R.id.adPlace);
        c.m.b.e_2 activity = h();
        if (activity != null) {
            adPlace.addView(AdHelper.createNativeAdView(activity));
            try {
                String waitMilliseconds = y(R.string.wait_milliseconds);
                this.delayMilliseconds = Long.parseLong(waitMilliseconds);
            } catch (Exception ignore) {}
        }
        Button nextButton = (Button) rootView.findViewById(R.id.buttonNext);
        View timerPlace = rootView.findViewById(R.id.counterPlace);
        TextView timerText = (TextView) rootView.findViewById(R.id.timerTextView);
        nextButton.setOnClickListener(new NextClickListener(this));
        long delay = this.delayMilliseconds;
        (countDownTimer = new ButtonCountdownTimer(nextButton, timerPlace, timerText, delay)).start();
        c.b.c.g_2.a builder = new c.b.c.g_2.a(h0());
        AlertController.b_2 params = builder.a;
        params.j = rootView;
        params.f = false;
        return builder.a();
    }

    public NextDialogFragment(ModInfo mod) {
        super();
        this.mod = mod;
        delayMilliseconds = 1100L; // 1.1 second
    }
}
