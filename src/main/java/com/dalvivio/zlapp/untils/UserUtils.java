package com.dalvivio.zlapp.untils;

import android.content.Context;

/**
 * UserSession under the name some screens use, with their names for its calls.
 */
public class UserUtils extends UserSession {

    public static <T> T getBean(String key, Class<T> cls) {
        return getBeanValue(key, cls);
    }

    public static String getUserType() {
        return getUtype2();
    }

    public static void saveUserInfo(String json) {
        setTelLogin(json);
    }

    public static void handleStatus(Context context, String status) {
        handleLogoutStatus(context, status);
    }
}
