/*
 * Gathers window and screen helpers. The singleton's instance methods read screen size, view
 * position and the top of the visible frame, caching width and height after the first non-zero
 * read. The static methods set status bar flags and colour, and switch to fullscreen, handling
 * display cutouts from API 28. They also show or hide the soft keyboard and read a stored keyboard
 * height from SharedPreferences, which several alias methods also return.
 */
package com.dalvivio.zlapp.untils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalvivio.zlapp.base.Zlapp;

/**
 * 获取屏幕宽高
 */
public class ScreenUtils {
    private ScreenUtils() {
    }

    public static ScreenUtils getInstance() {
        return ScreenUtils.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        /**
         * Created on first use of SingletonHolder, which happens in getInstance.
         */
        private static ScreenUtils INSTANCE = new ScreenUtils();
    }

    /**
     * 获取屏幕宽度
     */
    private int screenWidth;

    public int getScreenWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }

        // The first measured width is kept for the life of the instance, so later rotations or
        // other activities do not change it; a null activity returns 0 and leaves the cache empty.
        if (screenWidth != 0) {
            return screenWidth;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        return screenWidth;
    }

    /**
     * 获取屏幕高度
     */
    private int screenHeight;

    public int getScreenHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // Cached the same way as the width.
        if (screenHeight != 0) {
            return screenHeight;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        return screenHeight;
    }

    public int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        // Index 0 holds x and index 1 holds y, in screen pixels.
        view.getLocationOnScreen(location);
        return location;
    }

    public int getWindowVisibleTop(Context context) {
        Rect rect = new Rect();
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        Activity activity = (Activity) context;
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int limit = rect.top;

        return limit;
    }

    public static void setStatusBarDark(Activity activity,boolean dark) {
        View decorView = activity.getWindow().getDecorView();
        if (dark){
            // Each branch replaces every system UI flag rather than adding to them.
            // LIGHT_STATUS_BAR asks for dark status bar icons, and the other branch lets content
            // draw beneath the status bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }else{
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    public static int getStatusBarHeight(Context context) {
        try {
            // Reads the framework's status_bar_height dimension by name; the result is 0 when that
            // resource is absent or the lookup throws.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = context.getResources().getDimensionPixelSize(resourceId);
            }
            return height;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    public static void setStatusBarColor(Activity activity, int color){
        // API 21 and up draws content under the bar and paints it in the given colour. API 19 and
        // 20 only make the bar translucent and ignore the colour, and below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//>=4.4 的版本调用
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            } else {
                Window window = activity.getWindow();
                // 透明状态栏
                WindowManager.LayoutParams attributes = window.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= bits;
                window.setAttributes(attributes);
            }
        }


    }
    @RequiresApi(api = 28)
    public static void fitNotch(final Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        // Posted so it runs after the decor view is attached, since getRootWindowInsets returns
        // null before that.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                // With a cutout, content extends into the short-edge cutout area and
                // FLAG_FULLSCREEN is not set; without one, the window just goes fullscreen.
                if (displayCutout != null) {
                    WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                    // 有刘海时内容延伸到短边区域
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    activity.getWindow().setAttributes(attributes);
                } else {
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        });
    }


    public static void setFullScreen(Activity activity) {
        // API 28 matches the RequiresApi level of fitNotch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fitNotch(activity);
        } else {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /*
     * The soft keyboard and the emoji panel that takes its place. The keyboard's height is the one
     * BaseAty1 saves ("EmotionKeyboard"/"soft_input_height") when it last opened. The other names are
     * the same calls under the names the screens use.
     */
    public static void showSoftKeyboard(Context context, EditText edit) {
        // The field has to hold focus before showSoftInput, which acts only on the focused view;
        // SHOW_IMPLICIT marks the request as not explicitly made by the user.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftKeyboard(Context context, EditText edit) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /** The last keyboard height seen, else two fifths of the screen. */
    public static int getKeyboardHeight() {
        // With Zlapp.screenHeight at 2000 and nothing stored, this returns 2000 * 2 / 5 = 800.
        return Zlapp.getInstance().getSharedPreferences("EmotionKeyboard", Context.MODE_PRIVATE)
                .getInt("soft_input_height", Zlapp.screenHeight * 2 / 5);
    }

    /** Pads the root below the status bar. */
    public static void applyRootPadding(Activity activity, View root) {
        // Replaces all four paddings, leaving left, right and bottom at 0.
        root.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
    }

    public static void showSoftInput(Context context, EditText edit) {
        showSoftKeyboard(context, edit);
    }

    public static void showKeyboard(Context context, EditText edit) {
        showSoftKeyboard(context, edit);
    }

    public static void hideSoftInput(Context context, EditText edit) {
        hideSoftKeyboard(context, edit);
    }

    public static void hideKeyboard(Context context, EditText edit) {
        hideSoftKeyboard(context, edit);
    }

    public static int getPanelHeight() {
        return getKeyboardHeight();
    }

    public static int getEmojiPanelHeight() {
        return getKeyboardHeight();
    }
}
