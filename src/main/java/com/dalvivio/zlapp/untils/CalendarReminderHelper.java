/*
 * Adds an event with a reminder to the system calendar provider. addEventWithReminder first
 * requires both calendar permissions. It then gets a calendar id from ensureCalendarId, which
 * takes the first calendar row or inserts a local calendar and queries again. Next it inserts the
 * event row, and then a reminder row linked to it by the new event id. The method returns false at
 * the first failed step and true only if the reminder insert returns a URI.
 */
package com.dalvivio.zlapp.untils;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;

import java.util.TimeZone;

public class CalendarReminderHelper {
    /**
     * Content URIs for the provider's calendars and events tables; the name, account and display
     * values below describe the calendar that insertCalendar creates.
     */
    private static String CALENDARS_URI = "content://com.android.calendar/calendars";
    private static String EVENTS_URI = "content://com.android.calendar/events";
    private static String CALENDAR_NAME = "zlapp";
    private static String ACCOUNT_EMAIL = "owner@calendar.example";
    private static String ACCOUNT_TYPE = "com.android.exchange";
    private static String DISPLAY_NAME = "zlapp账户";


    //查询日历id
    public static int queryCalendarId(Context context) {
        // Returns the _ID of the first row in the calendars table, whatever calendar that is, or
        // -1 when the cursor is null or empty; the cursor is closed in finally on every path.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDARS_URI),
                null,
                null,
                null,
                null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));   //_ID
            }
        } finally{
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    //插入新的日历
    private static int ensureCalendarId(Context context) {
        // Any existing calendar is reused, so a new one is inserted only when the table is empty.
        int id = queryCalendarId(context);
        if (id >= 0) {  // 已存在
            return id;
        }
        long newId = insertCalendar(context);
        if (newId < 0) {
            return -1;
        }
        // After a successful insert, the table is queried again and its first row's id is
        // returned, not the id parsed from the insert.
        return queryCalendarId(context); // 再查一次，确保拿到 _ID
    }
    /**
     * Returns the new calendar row id, or -1 when the provider returns no URI.
     */
    private static long insertCalendar(Context context) {
        TimeZone tz = TimeZone.getDefault();
        ContentValues values = new ContentValues();

        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_EMAIL);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_EMAIL);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The provider accepts calendar inserts only from a caller marked as a sync adapter, with
        // account name and type that match the inserted values.
        Uri uri = Uri.parse(CALENDARS_URI).buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_EMAIL)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();

        Uri result = context.getContentResolver().insert(uri, values);
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 添加日历事件，并在开始前minutes分钟提醒
     * @param dtStart 开始时间的毫秒数
     * @param dtEnd 结束时间的毫秒数
     */
    public static boolean addEventWithReminder(Context context, long dtStart, long dtEnd,
                                      String title, String location, String description, int minutes) {
        // Android 2.2 and later use the com.android.calendar authority for reminders, while older
        // versions use the calendar authority.
        String REMINDER_URI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ? "content://com.android.calendar/reminders" :
                                                                                   "content://calendar/reminders";   //reminders表
        // Both READ and WRITE calendar permissions must already be granted; this method never
        // requests them and just returns false.
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // -----先获取某个日历的id—————————————————————
        int calID = ensureCalendarId(context);
        // A negative id means no calendar could be found or created.
        if (calID < 0) {
            return false;
        }


        //-----新建一个事件————————————————
        ContentValues eventValues = new ContentValues();
        ContentValues eventValues1 = new ContentValues();
        TimeZone tz = TimeZone.getDefault();

        // Start and end are epoch milliseconds, as the provider expects.
        eventValues.put(CalendarContract.Events.DTSTART, dtStart);    //事件的开始时间
        eventValues.put(CalendarContract.Events.DTEND, dtEnd);       //事件的结束时间
        eventValues.put(CalendarContract.Events.TITLE, title);           //主题
        // The description is optional and is left out when null; title and location are put as
        // given.
        if (description != null)
            eventValues.put(CalendarContract.Events.DESCRIPTION, description);  //描述
        eventValues.put(CalendarContract.Events.CALENDAR_ID, calID);           //插入该事件的日历ID
        eventValues.put(CalendarContract.Events.EVENT_LOCATION, location);   //地址
        // The provider rejects an event insert without a timezone, so the device default zone ID
        // is used.
        eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, tz.getID()); //设置事件的时区，必须加上
        eventValues.put(CalendarContract.Events.HAS_ALARM, 1);          //是否设置提醒

        // The returned URI ends with the new event's row id, which links the reminder below to
        // this event.
        Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, eventValues);       // 插入event表后得到的对应该表新增数据的Uri
        if (uri == null) {
            return false;
        }
        uri.getLastPathSegment();
        //----------创建一个reminder表------------------
        eventValues1.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
        // The alert fires this many minutes before dtStart; for example, a 10:00 start with
        // minutes 15 alerts at 9:45.
        eventValues1.put(CalendarContract.Reminders.MINUTES, minutes);
        eventValues1.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

        uri = Uri.parse(REMINDER_URI);
        uri = context.getContentResolver().insert(uri, eventValues1);
        // If the reminder insert fails, the event row stays in the calendar, but the method still
        // reports false.
        return uri != null ? true : false;
    }
}
