package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change (for title bars that fade in as the page scrolls),
 * whether the bottom is reached, and each touch.
 */
public class GradationScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public interface OnScrollToBottomListener {
        void onScrollToBottom(boolean isBottom);
    }

    public interface ScrollTouchListener {
        void onScrollTouch();
    }

    private ScrollViewListener scrollViewListener;
    private OnScrollToBottomListener scrollToBottomListener;
    private ScrollTouchListener touchListener;

    public GradationScrollView(Context context) {
        super(context);
    }

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    public void setOnScrollToBottomLintener(OnScrollToBottomListener listener) {
        this.scrollToBottomListener = listener;
    }

    public void setOntouch(ScrollTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
        if (scrollToBottomListener != null && getChildCount() > 0) {
            boolean bottom = y + getHeight() >= getChildAt(0).getMeasuredHeight();
            scrollToBottomListener.onScrollToBottom(bottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchListener != null && ev.getAction() == MotionEvent.ACTION_MOVE) {
            touchListener.onScrollTouch();
        }
        return super.onTouchEvent(ev);
    }
}
