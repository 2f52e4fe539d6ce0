/*
 * Tracks whether the app is in the foreground using activity lifecycle callbacks. A pause
 * schedules a check 500 ms later that marks the app as background, and a resume in between cancels
 * it. This way, moving from one activity to the next does not flip the state. All state lives in
 * one eagerly created instance, which register attaches to the Application.
 */
package com.dalvivio.zlapp.tim.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

public class NotifySettings implements Application.ActivityLifecycleCallbacks {

    private final int BACKGROUND_DELAY_MS = 500;
    private static String TAG = NotifySettings.class.getSimpleName();

    private static NotifySettings instance = new NotifySettings();

    /**
     * Starts false and becomes true only at the first onActivityResumed.
     */
    private boolean inForeground = false;
    private boolean paused = true;
    private Runnable backgroundCheck;
    /**
     * Handler() binds to the looper of the thread that first loads this class. That thread must
     * have a looper, such as the main thread, or construction throws.
     */
    private Handler handler = new Handler();

    private NotifySettings() {
    }

    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(instance);
    }

    public static NotifySettings getInstance() {
        return instance;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;

        // Removing the earlier check before posting a new one keeps at most one pending check at a
        // time.
        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }

        backgroundCheck = new Runnable() {
            @Override
            public void run() {
                // Only logs the change; no listener is notified, and callers read the state
                // through isForeground.
                if (inForeground && paused) {
                    inForeground = false;
                    Log.i(TAG, "went background");
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        };
        handler.postDelayed(backgroundCheck, BACKGROUND_DELAY_MS);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        inForeground = true;

        if (backgroundCheck != null) {
            handler.removeCallbacks(backgroundCheck);
        }
    }

    public boolean isForeground() {
        return inForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
