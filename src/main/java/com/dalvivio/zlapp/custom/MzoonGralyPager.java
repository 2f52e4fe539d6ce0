package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Gallery ViewPager for zoomable pages: a touch event that the zooming child has left in an
 * inconsistent pointer state is dropped instead of crashing the pager.
 */
public class MzoonGralyPager extends ViewPager {

    public MzoonGralyPager(Context context) {
        super(context);
    }

    public MzoonGralyPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
