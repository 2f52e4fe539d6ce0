package com.dalvivio.zlapp.tim.utils;

import com.dalvivio.zlapp.base.Zlapp;

import java.io.File;
import java.io.IOException;

/**
 * Files of chat media (images fetched by uuid, recorded or played voice) in the app's cache
 * folder. The path getters and the checks below all name a file of that one folder.
 */
public class ChatImageUtils {

    public enum MediaType2 {
        AUDIO
    }

    private ChatImageUtils() {
    }

    private static File dir() {
        File d = Zlapp.getInstance().getExternalCacheDir();
        if (d == null) {
            d = Zlapp.getInstance().getCacheDir();
        }
        return d;
    }

    public static String getCacheFilePath(String fileName) {
        return new File(dir(), fileName).getAbsolutePath();
    }

    public static boolean isCacheFileExist(String fileName) {
        return new File(dir(), fileName).exists();
    }

    public static String getImagePath(String fileName) {
        return getCacheFilePath(fileName);
    }

    public static String getCachePath(String fileName) {
        return getCacheFilePath(fileName);
    }

    public static String getLocalPath(String fileName) {
        return getCacheFilePath(fileName);
    }

    public static boolean isDownloaded(String fileName) {
        return isCacheFileExist(fileName);
    }

    public static boolean isThumbCached(String fileName) {
        return isCacheFileExist(fileName);
    }

    public static boolean isImageExists(String fileName) {
        return isCacheFileExist(fileName);
    }

    public static boolean hasCache(String fileName) {
        return isCacheFileExist(fileName);
    }

    public static boolean isCached(String fileName) {
        return isCacheFileExist(fileName);
    }

    /** A new empty file for media of the given kind, or null when none can be made. */
    public static File createMediaFile(MediaType2 type) {
        try {
            return File.createTempFile("voice_", ".amr", dir());
        } catch (IOException e) {
            return null;
        }
    }
}
