package com.dalvivio.zlapp.custom.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Month calendar popup for picking several days: tapping a day marks or unmarks it, the arrows
 * change month, and confirm hands the marked days, oldest first, to the listener. The days passed
 * in start marked. Closing without confirm hands null.
 */
public class CalendarPopupWindow extends PopupWindow {

    public interface OnDatesConfirmedListener {
        void onDatesConfirmed(List<SelectedDate> dates);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Context context;
    private final List<SelectedDate> selected = new ArrayList<>();
    private final OnDatesConfirmedListener listener;
    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout grid;
    private boolean confirmed;

    public CalendarPopupWindow(Context context, List<SelectedDate> dates, OnDatesConfirmedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        if (dates != null) {
            selected.addAll(dates);
        }
        month.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = cell("<", Color.BLACK);
        title = cell("", Color.BLACK);
        TextView next = cell(">", Color.BLACK);
        header.addView(previous, new LinearLayout.LayoutParams(0, dp(44), 1));
        header.addView(title, new LinearLayout.LayoutParams(0, dp(44), 5));
        header.addView(next, new LinearLayout.LayoutParams(0, dp(44), 1));
        root.addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid);
        TextView confirm = cell("确定", Color.WHITE);
        confirm.setBackgroundColor(Color.rgb(0x3F, 0x7F, 0xBF));
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, -1);
                showMonth();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                showMonth();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmed = true;
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener == null) {
                    return;
                }
                if (confirmed) {
                    List<SelectedDate> result = new ArrayList<>(selected);
                    Collections.sort(result);
                    listener.onDatesConfirmed(result);
                } else {
                    listener.onDatesConfirmed(null);
                }
            }
        });

        showMonth();
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void showMonth() {
        final int year = month.get(Calendar.YEAR);
        final int monthOfYear = month.get(Calendar.MONTH) + 1;
        title.setText(year + "年" + monthOfYear + "月");
        grid.removeAllViews();
        LinearLayout row = new LinearLayout(context);
        for (String day : WEEK) {
            row.addView(cell(day, Color.GRAY), new LinearLayout.LayoutParams(0, dp(36), 1));
        }
        grid.addView(row);
        int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        row = null;
        for (int i = 0; i < offset + days; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(context);
                grid.addView(row);
            }
            if (i < offset) {
                row.addView(cell("", Color.BLACK), new LinearLayout.LayoutParams(0, dp(40), 1));
                continue;
            }
            final SelectedDate date = new SelectedDate(year, monthOfYear, i - offset + 1);
            final TextView dayView = cell(String.valueOf(date.getDay()), Color.BLACK);
            mark(dayView, selected.contains(date));
            dayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean on = !selected.contains(date);
                    if (on) {
                        selected.add(date);
                    } else {
                        selected.remove(date);
                    }
                    mark(dayView, on);
                }
            });
            row.addView(dayView, new LinearLayout.LayoutParams(0, dp(40), 1));
        }
        while (row != null && row.getChildCount() < 7) {
            row.addView(cell("", Color.BLACK), new LinearLayout.LayoutParams(0, dp(40), 1));
        }
    }

    private void mark(TextView dayView, boolean on) {
        dayView.setBackgroundColor(on ? Color.rgb(0x3F, 0x7F, 0xBF) : Color.TRANSPARENT);
        dayView.setTextColor(on ? Color.WHITE : Color.BLACK);
    }
}
