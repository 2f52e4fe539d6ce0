package com.dalvivio.zlapp.custom.floatingbtn.float_lib.button;

import android.app.Activity;

import com.dalvivio.zlapp.custom.floatingbtn.float_lib.ChatSessionRegistry;
import com.dalvivio.zlapp.custom.floatingbtn.float_lib.FloatWindowManager;

/**
 * Floating chat button switch of the settings and main screens: show (or attach) puts the
 * floating chat window over the activity when there are chat sessions to page through.
 */
public class FloatingButtonManager {

    private static final FloatingButtonManager INSTANCE = new FloatingButtonManager();

    public static FloatingButtonManager getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity) {
        if (activity != null && !ChatSessionRegistry.sessions.isEmpty()) {
            FloatWindowManager.getInstance().show(activity);
        }
    }

    public void attach(Activity activity) {
        show(activity);
    }
}
