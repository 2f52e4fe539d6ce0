package com.dalvivio.zlapp.untils;

import android.util.Log;

/**
 * The app's log lines.
 */
public class AppLogger {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
