package com.dalvivio.zlapp.custom.wheel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelChangedListener;
import com.dalvivio.zlapp.custom.wheel.views.OnWheelClickListener;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Birthday picker popup with year, month and day wheels (years from 1950 to this year, days as
 * many as the chosen month has). Confirm reports the date to the listener and closes; cancel or a
 * tap outside the panel closes without reporting.
 */
public class WheelDatePicker extends PopupWindow implements View.OnClickListener {

    public interface OnDateSelectedListener {
        void onDateSelected(String year, String month, String day);
    }

    private static final int FIRST_YEAR = 1950;

    private final Context context;
    private final OnDateSelectedListener listener;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final View panel;
    private final View sureButton;
    private final ArrayList<String> years = new ArrayList<>();
    private final ArrayList<String> months = new ArrayList<>();
    private final ArrayList<String> days = new ArrayList<>();

    public WheelDatePicker(Context context, int year, int month, int day, OnDateSelectedListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_myinfo_changebirth, null);
        yearWheel = (WheelView) root.findViewById(R.id.wv_birth_year);
        monthWheel = (WheelView) root.findViewById(R.id.wv_birth_month);
        dayWheel = (WheelView) root.findViewById(R.id.wv_birth_day);
        panel = root.findViewById(R.id.ly_myinfo_changebirth_child);
        sureButton = root.findViewById(R.id.btn_myinfo_sure);
        root.findViewById(R.id.ly_myinfo_changebirth).setOnClickListener(this);
        panel.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        root.findViewById(R.id.btn_myinfo_cancel).setOnClickListener(this);

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = FIRST_YEAR; y <= thisYear; y++) {
            years.add(String.valueOf(y));
        }
        for (int m = 1; m <= 12; m++) {
            months.add(String.valueOf(m));
        }
        year = Math.max(FIRST_YEAR, Math.min(thisYear, year));
        month = Math.max(1, Math.min(12, month));
        fillDays(year, month);
        day = Math.max(1, Math.min(days.size(), day));

        setUp(yearWheel, years, year - FIRST_YEAR);
        setUp(monthWheel, months, month - 1);
        setUp(dayWheel, days, day - 1);
        OnWheelChangedListener dateChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int keepDay = dayWheel.getCurrentItem();
                fillDays(FIRST_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem() + 1);
                setUp(dayWheel, days, Math.min(keepDay, days.size() - 1));
            }
        };
        yearWheel.addChangingListener(dateChanged);
        monthWheel.addChangingListener(dateChanged);
        OnWheelChangedListener highlight = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Resized in place: a new adapter would move the wheel back to its first item.
                ArrayList<String> items = wheel == yearWheel ? years : wheel == monthWheel ? months : days;
                for (int i = 0; i < wheel.getChildCount(); i++) {
                    TextView item = (TextView) wheel.getChildAt(i).findViewById(R.id.tempValue);
                    if (item != null) {
                        item.setTextSize(items.get(newValue).equals(item.getText().toString()) ? 18 : 16);
                    }
                }
            }
        };
        yearWheel.addChangingListener(highlight);
        monthWheel.addChangingListener(highlight);
        dayWheel.addChangingListener(highlight);
        OnWheelClickListener tapToSelect = new OnWheelClickListener() {
            @Override
            public void onItemClicked(WheelView wheel, int itemIndex) {
                wheel.setCurrentItem(itemIndex);
            }
        };
        yearWheel.addClickingListener(tapToSelect);
        monthWheel.addClickingListener(tapToSelect);
        dayWheel.addClickingListener(tapToSelect);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private void fillDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        days.clear();
        for (int d = 1; d <= count; d++) {
            days.add(String.valueOf(d));
        }
    }

    private void setUp(WheelView wheel, final ArrayList<String> items, int current) {
        wheel.setVisibleItems(5);
        wheel.setViewAdapter(new TextAdapter(context, items, current));
        wheel.setCurrentItem(current);
    }

    @Override
    public void onClick(View v) {
        if (v == panel) {
            return;
        }
        if (v == sureButton && listener != null) {
            listener.onDateSelected(years.get(yearWheel.getCurrentItem()),
                    months.get(monthWheel.getCurrentItem()), days.get(dayWheel.getCurrentItem()));
        }
        dismiss();
    }

    private static class TextAdapter extends AbstractWheelAdapter {
        private final ArrayList<String> items;

        TextAdapter(Context context, ArrayList<String> items, int current) {
            super(context, R.layout.item_birth_year, 0, current, 18, 16);
            this.items = items;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }
    }
}
