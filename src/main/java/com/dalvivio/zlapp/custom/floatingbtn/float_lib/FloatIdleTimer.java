package com.dalvivio.zlapp.custom.floatingbtn.float_lib;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Idle timer of the floating chat window: after 7 seconds without use, a window whose chat body
 * is collapsed is taken away. Typing or opening the keyboard restarts the count; expanding the
 * chat pauses it. Keys pressed in the window go to the key listener of the current screen.
 */
public class FloatIdleTimer {

    private static final long IDLE_MS = 7000;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    static View.OnKeyListener keyListener;

    private static final Runnable dismissIfIdle = new Runnable() {
        @Override
        public void run() {
            if (FloatWindowManager.getInstance().isCollapsed()) {
                FloatWindowManager.getInstance().dismiss(null);
            }
        }
    };

    public static void setKeyListener(View.OnKeyListener listener) {
        keyListener = listener;
        if (FloatWindowManager.getInstance().getFloatView() != null) {
            FloatWindowManager.getInstance().getFloatView().setOnKeyListener(listener);
        }
    }

    public static void setOnKeyListener(View.OnKeyListener listener) {
        setKeyListener(listener);
    }

    public static void resetTimer() {
        handler.removeCallbacks(dismissIfIdle);
        handler.postDelayed(dismissIfIdle, IDLE_MS);
    }

    public static void pause() {
        handler.removeCallbacks(dismissIfIdle);
    }

    public static void resume() {
        resetTimer();
    }
}
