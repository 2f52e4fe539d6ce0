package com.dalvivio.zlapp.custom.wheel.views;

/**
 * Told when an item of a wheel is tapped.
 */
public interface OnWheelClickListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
