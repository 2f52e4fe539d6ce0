package com.dalvivio.zlapp.custom.emoji.emotin.utils;

import android.content.Context;

/**
 * Screen width and dp conversion for laying out the emotion grids.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
