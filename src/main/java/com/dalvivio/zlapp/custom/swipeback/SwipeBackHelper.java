package com.dalvivio.zlapp.custom.swipeback;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Swipe-to-go-back for an activity: a drag that starts at the left edge moves the page with the
 * finger, and letting go past a third of the width finishes the activity; otherwise the page
 * slides back. init() runs in onCreate, onPostCreate() wraps the content once it is set.
 */
public class SwipeBackHelper {

    private final Activity activity;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void onPostCreate() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SwipeLayout) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        SwipeLayout layout = new SwipeLayout(activity);
        layout.addView(content);
        decor.addView(layout);
    }

    private class SwipeLayout extends FrameLayout {
        private final float edge;
        private float downX;
        private boolean dragging;

        SwipeLayout(Activity context) {
            super(context);
            edge = 20 * context.getResources().getDisplayMetrics().density;
            setBackgroundColor(Color.TRANSPARENT);
        }

        private View page() {
            return getChildAt(0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                dragging = false;
            } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downX <= edge
                    && ev.getX() - downX > edge) {
                dragging = true;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            View page = page();
            if (page == null) {
                return false;
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return downX <= edge;
                case MotionEvent.ACTION_MOVE:
                    page.setTranslationX(Math.max(0, ev.getX() - downX));
                    return true;
                default:
                    if (page.getTranslationX() > getWidth() / 3f) {
                        activity.finish();
                        activity.overridePendingTransition(0, 0);
                    } else {
                        page.setTranslationX(0);
                    }
                    dragging = false;
                    return true;
            }
        }
    }
}
