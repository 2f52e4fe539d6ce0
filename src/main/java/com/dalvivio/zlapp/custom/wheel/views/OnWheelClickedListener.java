package com.dalvivio.zlapp.custom.wheel.views;

/**
 * Told when an item of a wheel is tapped.
 */
public interface OnWheelClickedListener {
    void onWheelClicked(WheelView wheel, int itemIndex);
}
