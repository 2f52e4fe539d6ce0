package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button after an SMS code was sent: the button shows the seconds
 * left and cannot be tapped until the time is up, then shows its text again.
 */
public class SmsCodeTimer extends CountDownTimer {

    private final Context context;
    private final TextView button;
    private final int textResId;

    public SmsCodeTimer(Context context, long millisInFuture, long countDownInterval, TextView button, int textResId) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.button = button;
        this.textResId = textResId;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setClickable(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(context.getString(textResId));
        button.setEnabled(true);
        button.setClickable(true);
    }
}
