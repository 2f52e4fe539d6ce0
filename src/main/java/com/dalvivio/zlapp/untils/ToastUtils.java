package com.dalvivio.zlapp.untils;

/**
 * UiUtils under the name some screens use.
 */
public class ToastUtils extends UiUtils {

    public static void show(String message) {
        showToast(message);
    }
}
