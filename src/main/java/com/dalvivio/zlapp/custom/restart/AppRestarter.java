package com.dalvivio.zlapp.custom.restart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the app again from its launcher screen in a fresh task, closing the activities above it.
 */
public class AppRestarter {

    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
