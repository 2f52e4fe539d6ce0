package com.dalvivio.zlapp.custom.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelClickListener;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time picker dialog between a start and an end time ("yyyy-MM-dd HH:mm"): a day wheel
 * and, with setShowTime(true), hour and minute wheels. Confirm reports the picked time in the same
 * format. setLoop only records the wish for wrapping wheels; the wheels stop at both ends.
 */
public class DateTimePicker {

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final Context context;
    private final OnTimeSelectedListener listener;
    private final List<String> days = new ArrayList<>();
    private final List<String> hours = new ArrayList<>();
    private final List<String> minutes = new ArrayList<>();
    private boolean showTime;
    private boolean loop;

    public DateTimePicker(Context context, OnTimeSelectedListener listener, String startTime,
                          String endTime, String currentTime) {
        this.context = context;
        this.listener = listener;
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.setTime(parse(startTime, new Date()));
        end.setTime(parse(endTime, start.getTime()));
        Calendar day = (Calendar) start.clone();
        while (!dayFormat.format(day.getTime()).equals(dayFormat.format(end.getTime()))
                && day.before(end)) {
            days.add(dayFormat.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        days.add(dayFormat.format(end.getTime()));
        for (int h = 0; h < 24; h++) {
            hours.add(String.format(Locale.CHINA, "%02d", h));
        }
        for (int m = 0; m < 60; m++) {
            minutes.add(String.format(Locale.CHINA, "%02d", m));
        }
    }

    private Date parse(String time, Date fallback) {
        try {
            return format.parse(time);
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Opens the picker with the wheels on the given time (or the start when it is not in range). */
    public void show(String time) {
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout wheels = new LinearLayout(context);
        root.addView(wheels);
        Calendar current = Calendar.getInstance();
        current.setTime(parse(time, parse(days.get(0) + " 00:00", new Date())));
        final WheelView dayWheel = wheel(wheels, days, Math.max(0, days.indexOf(dayFormat.format(current.getTime()))), 3);
        final WheelView hourWheel = wheel(wheels, hours, current.get(Calendar.HOUR_OF_DAY), 1);
        final WheelView minuteWheel = wheel(wheels, minutes, current.get(Calendar.MINUTE), 1);
        if (!showTime) {
            hourWheel.setVisibility(View.GONE);
            minuteWheel.setVisibility(View.GONE);
        }
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setGravity(Gravity.CENTER);
        sure.setTextColor(Color.WHITE);
        sure.setBackgroundColor(Color.rgb(0x3F, 0x7F, 0xBF));
        root.addView(sure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * context.getResources().getDisplayMetrics().density)));
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String picked = days.get(dayWheel.getCurrentItem());
                picked += " " + (showTime ? hours.get(hourWheel.getCurrentItem()) + ":"
                        + minutes.get(minuteWheel.getCurrentItem()) : "00:00");
                dialog.dismiss();
                if (listener != null) {
                    listener.onTimeSelected(picked);
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private WheelView wheel(LinearLayout parent, final List<String> items, int current, int weight) {
        WheelView wheel = new WheelView(context);
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(new AbstractWheelAdapter(context, 0, 0, current, 18, 16) {
            @Override
            public int getItemsCount() {
                return items.size();
            }

            @Override
            protected CharSequence getItemText(int index) {
                return items.get(index);
            }
        });
        wheel.setCurrentItem(current);
        wheel.addClickingListener(new OnWheelClickListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex);
            }
        });
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }
}
