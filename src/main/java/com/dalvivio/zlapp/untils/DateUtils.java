package com.dalvivio.zlapp.untils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times of messages and posts as the lists show them. Timestamps come from the server in seconds
 * (10 digits) or from the device in milliseconds.
 */
public class DateUtils {

    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Milliseconds of a timestamp given in seconds or milliseconds; 0 when it is no number. */
    private static long millis(String timestamp) {
        try {
            String t = timestamp.trim();
            long value = Long.parseLong(t);
            return t.length() <= 10 ? value * 1000 : value;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isToday(Date date) {
        return format("yyyyMMdd", date).equals(format("yyyyMMdd", new Date()));
    }

    /** Today "HH:mm", this year "MM-dd", before "yyyy-MM-dd"; nothing for no time. */
    public static String formatChatTimestamp(String timestamp) {
        long ms = millis(timestamp);
        if (ms <= 0) {
            return "";
        }
        Date date = new Date(ms);
        if (isToday(date)) {
            return format("HH:mm", date);
        }
        if (format("yyyy", date).equals(format("yyyy", new Date()))) {
            return format("MM-dd", date);
        }
        return format("yyyy-MM-dd", date);
    }

    public static String formatTime(String timestamp) {
        return formatChatTimestamp(timestamp);
    }

    public static String formatUnixTime(String timestamp) {
        return formatRelativeTime(timestamp);
    }

    /** "N分钟前" (at least 1; "刚刚" marks a post not yet sent), "N小时前", "N天前" within a month, else the date. */
    public static String formatRelativeTime(String timestamp) {
        long ms = millis(timestamp);
        if (ms <= 0) {
            return "";
        }
        long seconds = Math.max(0, (System.currentTimeMillis() - ms) / 1000);
        if (seconds < 3600) {
            return Math.max(1, seconds / 60) + "分钟前";
        } else if (seconds < 86400) {
            return seconds / 3600 + "小时前";
        } else if (seconds < 30 * 86400L) {
            return seconds / 86400 + "天前";
        }
        return format("yyyy-MM-dd", new Date(ms));
    }

    /** The weekday of a "yyyy-MM-dd" date; the text itself when it is no such date. */
    public static String toWeekdayName(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
            return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            return date;
        }
    }

    public static String now() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    /** The time as digits only, for file names. */
    public static String compactNow() {
        return format("yyyyMMddHHmmss", new Date());
    }

    public static String currentShortDate() {
        return format("yyyy-MM-dd", new Date());
    }

    public static int currentMonthInt() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int currentYearInt() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
