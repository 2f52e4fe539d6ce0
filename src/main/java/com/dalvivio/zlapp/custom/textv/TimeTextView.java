package com.dalvivio.zlapp.custom.textv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Countdown text of a timed circle ad; the listener is the one to tell when the countdown ends.
 */
public class TimeTextView extends TextView {

    public interface OnCountdownFinishListener {
        Void onCountdownFinish();
    }

    private OnCountdownFinishListener listener;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonOk(OnCountdownFinishListener listener) {
        this.listener = listener;
    }
}
