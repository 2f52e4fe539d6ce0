package com.dalvivio.zlapp.untils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalvivio.zlapp.base.Zlapp;

/**
 * The soft keyboard and the emoji panel that takes its place. The keyboard's height is the one
 * BaseAty1 saves ("EmotionKeyboard"/"soft_input_height") when it last opened. The other names are
 * the same calls under the names the screens use.
 */
public class ScreenUtils2 {

    public static void showSoftKeyboard(Context context, EditText edit) {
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
        return Zlapp.getInstance().getSharedPreferences("EmotionKeyboard", Context.MODE_PRIVATE)
                .getInt("soft_input_height", Zlapp.screenHeight * 2 / 5);
    }

    /** Pads the root below the status bar. */
    public static void applyRootPadding(Activity activity, View root) {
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

    public static int getScreenHeight() {
        return getKeyboardHeight();
    }
}
