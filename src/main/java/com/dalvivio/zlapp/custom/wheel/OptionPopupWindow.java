package com.dalvivio.zlapp.custom.wheel;

import android.content.Context;

import java.util.ArrayList;

/**
 * One-wheel option picker under the name the part-time screens use: the same popup as
 * SimpleWheelPopup.
 */
public class OptionPopupWindow extends SimpleWheelPopup {

    public interface OnOptionSelectedListener extends WheelSelectListener {
    }

    public OptionPopupWindow(Context context, String title, String defaultLabel,
                             ArrayList<String> items, OnOptionSelectedListener listener) {
        super(context, title, defaultLabel, items, listener);
    }
}
