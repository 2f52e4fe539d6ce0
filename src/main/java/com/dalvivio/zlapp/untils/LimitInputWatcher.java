package com.dalvivio.zlapp.untils;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

/**
 * Limits what is typed into a field. As a watcher: an amount of at most maxValue with at most
 * `decimals` digits after the point. setupCounter: a length limit with a "n/max" counter, a clear
 * button, and a "done" text that turns to base_title_bg while the text is acceptable.
 */
public class LimitInputWatcher implements TextWatcher {

    /** Told whether the field holds text. */
    public interface TextChangeCallback {
        void onNotEmpty();

        void onEmpty();
    }

    private static final int DISABLED = Color.parseColor("#999999");

    private final int decimals;
    private final EditText edit;
    private final double maxValue;

    public LimitInputWatcher(int decimals, EditText edit, double maxValue) {
        this.decimals = decimals;
        this.edit = edit;
        this.maxValue = maxValue;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        int point = fixed.indexOf('.');
        if (point >= 0 && fixed.length() - point - 1 > decimals) {
            fixed = fixed.substring(0, point + 1 + decimals);
        }
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        try {
            if (fixed.length() > 0 && Double.parseDouble(fixed) > maxValue) {
                fixed = maxValue == Math.floor(maxValue) ? String.valueOf((long) maxValue) : String.valueOf(maxValue);
            }
        } catch (NumberFormatException e) {
            fixed = "";
        }
        if (!fixed.equals(text)) {
            edit.setText(fixed);
            edit.setSelection(fixed.length());
        }
    }

    public static void setupCounter(final EditText edit, final View clear, final TextView counter, final int max, final TextView done) {
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                counter.setText(length + "/" + max);
                clear.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
                done.setTextColor(length > 0 && s.toString().trim().length() > 0
                        ? edit.getResources().getColor(R.color.base_title_bg) : DISABLED);
            }
        };
        edit.addTextChangedListener(watcher);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
        watcher.afterTextChanged(edit.getText());
    }

    public static void bindClearButton(final EditText edit, final View clear, final TextChangeCallback callback) {
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() > 0) {
                    callback.onNotEmpty();
                } else {
                    callback.onEmpty();
                }
            }
        });
        clear.setVisibility(edit.getText().length() > 0 ? View.VISIBLE : View.GONE);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
    }
}
