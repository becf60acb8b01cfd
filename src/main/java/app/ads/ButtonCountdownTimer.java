/*
 * Counts down in one-second ticks from the given millis, and the button stays disabled from
 * construction until onFinish. The constructor does not start the timer, so the caller must call
 * start().
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** Shows the seconds left in timerText; when the time is up, hides timerPlace and lets the button be used. */
public final class ButtonCountdownTimer extends CountDownTimer {
    public final Button button;
    public final View timerPlace;
    public final TextView timerText;

    public ButtonCountdownTimer(Button button, View timerPlace, TextView timerText, long millis) {
        super(millis, 1000L);
        this.button = button;
        this.timerPlace = timerPlace;
        this.timerText = timerText;
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up so the text never reads 0 while time remains: 2500 ms left gives (2500 + 999)
        // / 1000 = 3, and 1 ms gives 1.
        timerText.setText(String.valueOf((millisUntilFinished + 999L) / 1000L));
    }

    @Override
    public void onFinish() {
        timerPlace.setVisibility(View.GONE);
        button.setEnabled(true);
    }
}
