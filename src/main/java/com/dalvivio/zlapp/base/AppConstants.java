package com.dalvivio.zlapp.base;

import android.Manifest;

/**
 * App-wide names and flags.
 */
public class AppConstants {

    /** Name shown in share texts. */
    public static String appName = "Zlapp";
    /** Prefix of share titles. */
    public static String appTitle = "【Zlapp】";
    /** Brand word before the names of the in-app coins and beans (币/豆). */
    public static String chatName = "ZL";
    /** Camera and storage, asked before a photo is taken or picked. */
    public static String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /** Set when the app went to the background; the next resume then broadcasts "getpush". */
    public static boolean permissionsGranted = false;
}
