package com.dalvivio.zlapp.custom.floatingbtn.float_lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.dalvivio.zlapp.custom.floatingbtn.float_lib.chat.FloatingChatView;

/**
 * Puts the floating chat window (FloatingChatView) over an activity and takes it away again.
 */
public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private FloatingChatView floatView;
    private WindowManager windowManager;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public FloatingChatView getFloatView() {
        return floatView;
    }

    /** Shows the window over the activity, built afresh from the registered sessions. */
    public void show(Activity activity) {
        if (floatView != null) {
            refresh();
            return;
        }
        windowManager = activity.getWindowManager();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.x = 0;
        params.y = activity.getResources().getDisplayMetrics().heightPixels / 2;
        params.token = activity.getWindow().getDecorView().getWindowToken();
        floatView = new FloatingChatView(activity);
        floatView.setParams(params);
        if (FloatIdleTimer.keyListener != null) {
            floatView.setOnKeyListener(FloatIdleTimer.keyListener);
        }
        windowManager.addView(floatView, params);
        FloatIdleTimer.resetTimer();
    }

    /** Redraws the window from the registered sessions, when it is shown. */
    public void refresh() {
        if (floatView != null) {
            floatView.refresh();
        }
    }

    /** Whether the window is shown with its chat body collapsed. */
    boolean isCollapsed() {
        if (floatView == null) {
            return false;
        }
        View body = floatView.findViewById(com.dalvivio.zlapp.R.id.llt_hf);
        return body == null || body.getVisibility() != View.VISIBLE;
    }

    /** Takes the window away when the activity it is shown over goes. */
    public void hide(Activity activity) {
        dismiss(activity);
    }

    /** Takes the window away. */
    public void dismiss(Context context) {
        FloatIdleTimer.pause();
        if (floatView == null) {
            return;
        }
        floatView.cancelHide();
        try {
            windowManager.removeView(floatView);
        } catch (IllegalArgumentException e) {
            // the window was already removed along with its activity
        }
        floatView = null;
    }
}
