package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical layout around one scrolling child: a pull down past a threshold while the child is at
 * its top calls the header listener, a pull up while it is at its bottom calls the footer listener.
 * The owner ends each with onHeaderRefreshComplete / onFooterRefreshComplete (or stopRefresh).
 * setAddall chooses the pulls allowed: 0 both, 1 header only, 2 footer only.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private static final float PULL_DISTANCE = 120f;

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private boolean headerRefreshing;
    private boolean footerRefreshing;
    private int mode;
    private float downY;
    private float pulled;

    public PullToRefreshView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        this.footerListener = listener;
    }

    public void setAddall(int mode) {
        this.mode = mode;
    }

    public void onHeaderRefreshComplete() {
        headerRefreshing = false;
    }

    public void onFooterRefreshComplete() {
        footerRefreshing = false;
    }

    public void stopRefresh() {
        headerRefreshing = false;
        footerRefreshing = false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean contentAtTop() {
        View child = content();
        return child == null || !child.canScrollVertically(-1);
    }

    private boolean contentAtBottom() {
        View child = content();
        return child == null || !child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                if ((dy > 0 && contentAtTop() && mode != 2) || (dy < 0 && contentAtBottom() && mode != 1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                pulled = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                pulled = event.getRawY() - downY;
                return true;
            case MotionEvent.ACTION_UP:
                release(pulled);
                pulled = 0;
                return true;
            default:
                pulled = 0;
                return true;
        }
    }

    private void release(float distance) {
        if (distance > PULL_DISTANCE && mode != 2 && !headerRefreshing && !footerRefreshing) {
            headerRefreshing = true;
            if (headerListener != null) {
                headerListener.onHeaderRefresh(this);
            }
        } else if (distance < -PULL_DISTANCE && mode != 1 && !headerRefreshing && !footerRefreshing) {
            footerRefreshing = true;
            if (footerListener != null) {
                footerListener.onFooterRefresh(this);
            }
        }
    }
}
