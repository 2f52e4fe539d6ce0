package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when the user touches it (used to close keyboards and panels).
 */
public class OnTouchScrollView extends ScrollView {

    public interface OnScrollTouchListener {
        void onScrollTouch();
    }

    private OnScrollTouchListener listener;

    public OnTouchScrollView(Context context) {
        super(context);
    }

    public OnTouchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOntouch(OnScrollTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (listener != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            listener.onScrollTouch();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
