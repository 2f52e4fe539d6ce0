package com.dalvivio.zlapp.untils;

import android.app.Activity;

import com.dalvivio.zlapp.base.Zlapp;

/**
 * Keeps the application's activity stack in step with the screens' lives: a screen joins it when
 * created and leaves every list when destroyed.
 */
public class ActivityTracker {

    public static void register(Activity activity) {
        Zlapp.getInstance().pushActivity(activity);
    }

    public static void unregister(Activity activity) {
        Zlapp.getInstance().removeActivity(activity);
    }
}
