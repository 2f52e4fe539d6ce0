package com.dalvivio.zlapp.untils;

import android.content.Context;

/**
 * dp and sp to pixels on the device's screen. The other names are the same two calls under the
 * names the screens use.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /** A text size in sp. */
    public static int toPx(Context context, float sp) {
        return spToPx(context, sp);
    }
}
