package com.dalvivio.zlapp.custom.textv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Single-line TextView that scrolls its text sideways in a loop between startScroll() and
 * stopScroll(); setmPaused(true) holds it still.
 */
public class MarqueeTextView extends TextView {

    private static final int STEP_PX = 2;
    private static final int FRAME_MS = 30;

    private boolean paused = true;
    private int offset;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (paused) {
                return;
            }
            float textWidth = getPaint().measureText(getText().toString());
            offset += STEP_PX;
            if (offset > textWidth) {
                offset = -getWidth();
            }
            scrollTo(offset, 0);
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeTextView(Context context) {
        super(context);
        setSingleLine();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
    }

    public void setmPaused(boolean paused) {
        this.paused = paused;
        if (paused) {
            removeCallbacks(tick);
        }
    }

    public void startScroll() {
        paused = false;
        removeCallbacks(tick);
        post(tick);
    }

    public void stopScroll() {
        paused = true;
        removeCallbacks(tick);
        offset = 0;
        scrollTo(0, 0);
    }
}
