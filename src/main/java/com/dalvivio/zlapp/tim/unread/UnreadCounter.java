package com.dalvivio.zlapp.tim.unread;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The unread badge count of the app, kept in the "unread" preferences so that it outlives the
 * process. setCount sets it; add and update add to it (update(0) only keeps it).
 */
public class UnreadCounter {

    private static UnreadCounter instance;

    private final SharedPreferences prefs;

    private UnreadCounter(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("unread", Context.MODE_PRIVATE);
    }

    public static synchronized UnreadCounter getInstance(Context context) {
        if (instance == null) {
            instance = new UnreadCounter(context);
        }
        return instance;
    }

    public synchronized void setCount(int count) {
        prefs.edit().putInt("count", Math.max(0, count)).apply();
    }

    public synchronized void add(int n) {
        setCount(prefs.getInt("count", 0) + n);
    }

    public synchronized void update(int n) {
        add(n);
    }
}
