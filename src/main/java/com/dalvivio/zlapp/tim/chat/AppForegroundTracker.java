/*
 * Tracks whether the app has a visible activity by listening to activity lifecycle callbacks once
 * register has been called with the Application. A resume marks the app foreground at once. A
 * pause schedules a check 500 ms later that flips to background only if no activity has resumed
 * since. For example, when activity A opens B, A's pause schedules the check, then B's resume sets
 * paused to false and cancels it, so foreground stays true.
 */
package com.dalvivio.zlapp.tim.chat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * 应用前后台状态跟踪器
 */
public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

  /**
   * Created eagerly at class load, so the no-arg Handler binds to the Looper of the thread that
   * first touches this class.
   */
  private static AppForegroundTracker instance = new AppForegroundTracker();
  private static String TAG = AppForegroundTracker.class.getSimpleName();


  private final int backgroundDelayMs = 500;
  private Handler handler;  // handler used to defer going background
  private boolean foreground = false;
  /**
   * Starts true so a delayed check can only count as a pause after some activity has resumed.
   */
  private boolean paused = true;
  private Runnable pendingBackgroundTask;

  private AppForegroundTracker() {
    handler = new Handler();
  }

  public static void register(Application application) {
    application.registerActivityLifecycleCallbacks(instance);
  }

  public static AppForegroundTracker getInstance() {
    return instance;
  }


  public void onActivityPaused(Activity activity) {
    paused = true;

    // Drops an earlier pending check so that only the latest pause decides.
    if (pendingBackgroundTask != null) {
      handler.removeCallbacks(pendingBackgroundTask);
    }

    //用户退到Launcher的逻辑检测代码
    handler.postDelayed(
        pendingBackgroundTask = new Runnable() {
          public void run() {
            // Reports a background change only when the app was foreground and nothing resumed
            // during the delay.
            if (foreground && paused) {
              foreground = false;
              Log.i(TAG, "went background");
            } else {
              Log.i(TAG, "still foreground");
            }
          }
        },
        backgroundDelayMs
    );
  }

  public void onActivityCreated(Activity activity, Bundle bundle) {
  }

  public void onActivityStarted(Activity activity) {

  }

  public void onActivityResumed(Activity activity) {
    paused = false;
    foreground = true;

    // Cancels any pending background check started by a previous pause.
    if (pendingBackgroundTask != null) {
      handler.removeCallbacks(pendingBackgroundTask);
    }
  }

  public void onActivityStopped(Activity activity) {

  }

  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  public void onActivityDestroyed(Activity activity) {

  }

  public boolean isForeground() {
    return foreground;
  }
}
