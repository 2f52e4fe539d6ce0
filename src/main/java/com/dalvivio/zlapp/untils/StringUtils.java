package com.dalvivio.zlapp.untils;

import java.util.regex.Pattern;

/**
 * Checks on text typed by the user or sent by the server.
 */
public class StringUtils {

    /** Mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern URL = Pattern.compile(LinkPatterns.URL_REGEX);
    private static final Pattern LETTER_FIRST = Pattern.compile("^[A-Za-z].*");
    /** Chinese characters, letters and digits only. */
    private static final Pattern VALID_TEXT = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9]+$");

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /** Empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    public static boolean isMobileNumber(String text) {
        return isMobile(text);
    }

    public static boolean isUrl(String text) {
        return text != null && URL.matcher(text).matches();
    }

    public static boolean startsWithLetter(String text) {
        return text != null && LETTER_FIRST.matcher(text).matches();
    }

    public static boolean isValidText(String text) {
        return text != null && VALID_TEXT.matcher(text).matches();
    }

    /** The text as an int, or 0 where it is no whole number that fits an int. */
    public static int parseIntOrZero(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
