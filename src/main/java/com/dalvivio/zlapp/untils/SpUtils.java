package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvivio.zlapp.base.Zlapp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's preference files. A put takes the file name first and then key, value pairs, e.g.
 * putString("tel_login", "token", token); a get takes the file name and the key and gives null
 * (or the default given) when the key was never put. The other put and get names below are the
 * same two calls under the names the screens use.
 */
public class SpUtils {

    private static final Map<String, SharedPreferences> files = new HashMap<>();

    private static synchronized SharedPreferences file(String name) {
        SharedPreferences prefs = files.get(name);
        if (prefs == null) {
            prefs = Zlapp.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
            files.put(name, prefs);
        }
        return prefs;
    }

    /** file, key, value[, key, value ...] */
    public static void putString(String... fileKeyValues) {
        SharedPreferences.Editor editor = file(fileKeyValues[0]).edit();
        for (int i = 1; i + 1 < fileKeyValues.length; i += 2) {
            editor.putString(fileKeyValues[i], fileKeyValues[i + 1]);
        }
        editor.commit();
    }

    public static String getString(String file, String key) {
        return file(file).getString(key, null);
    }

    public static String getString(String file, String key, String defValue) {
        return file(file).getString(key, defValue);
    }

    public static String getStringOrDefault(String file, String key, String defValue) {
        return getString(file, key, defValue);
    }

    /** A boolean, int, long, float or string value. */
    public static void put(Context context, String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.commit();
    }

    /** The value put by put(Context, ...), of the type of defValue. */
    public static Object get(Context context, String file, String key, Object defValue) {
        SharedPreferences prefs = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (Float) defValue);
        }
        return prefs.getString(key, defValue == null ? null : String.valueOf(defValue));
    }

    public static void putBoolean(Context context, String file, String key, boolean value) {
        put(context, file, key, value);
    }

    /** Empties every preference file of the app. */
    public static void clearAll() {
        File dir = new File(Zlapp.getInstance().getApplicationInfo().dataDir, "shared_prefs");
        String[] names = dir.list();
        if (names != null) {
            for (String name : names) {
                if (name.endsWith(".xml")) {
                    file(name.substring(0, name.length() - 4)).edit().clear().commit();
                }
            }
        }
        for (SharedPreferences prefs : files.values()) {
            prefs.edit().clear().commit();
        }
        reset();
    }

    public static void clear() {
        clearAll();
    }

    /** Forgets the opened files, so the next call reads them again. */
    public static synchronized void reset() {
        files.clear();
    }

    // ===== the same put under the screens' other names =====

    public static void put(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void save(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void putValue(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void putValues(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void putStrings(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void saveValues(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void saveKeyValues(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void saveStrings(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void saveStringArray(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void updateSpValues(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    /** Puts the value given (callers pass "" to blank a key). */
    public static void remove(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void removeValues(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void removeKeys(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void clearKeys(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void clearPrefs(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void clearSpValues(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    public static void clearAllPrefs(String... fileKeyValues) {
        putString(fileKeyValues);
    }

    // ===== the same get under the screens' other names =====

    public static String get(String file, String key) {
        return getString(file, key);
    }

    public static String getValue(String file, String key) {
        return getString(file, key);
    }

    public static String readString(String file, String key) {
        return getString(file, key);
    }

    public static String getValueOrDefault(String file, String key, String defValue) {
        return getString(file, key, defValue);
    }

    public static String getSpValue(String file, String key, String defValue) {
        return getString(file, key, defValue);
    }

    public static String getPref(String file, String key, String defValue) {
        return getString(file, key, defValue);
    }
}
