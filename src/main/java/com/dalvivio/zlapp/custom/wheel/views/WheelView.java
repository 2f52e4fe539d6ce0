package com.dalvivio.zlapp.custom.wheel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvivio.zlapp.custom.wheel.adapter.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows an odd number of items with the current one in the middle.
 * Dragging up or down moves the current item one row per item height and tells the changing
 * listeners; the scrolling listeners hear when a drag starts and ends; tapping an item tells the
 * clicking listeners which item was tapped.
 */
public class WheelView extends LinearLayout {

    private AbstractWheelAdapter adapter;
    private int visibleItems = 5;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickListener> clickingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickedListeners = new ArrayList<>();
    private float lastY;
    private float moved;
    private boolean scrolling;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
        if (index == currentItem) {
            rebuild();
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, currentItem);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickListener listener) {
        clickingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickedListeners.add(listener);
    }

    private int firstShown() {
        return currentItem - visibleItems / 2;
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.clearItemViews();
        for (int i = firstShown(); i < firstShown() + visibleItems; i++) {
            View item = adapter.getItemView(i, null, this);
            if (item == null) {
                item = new View(getContext());
                item.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight()));
                item.setVisibility(INVISIBLE);
            }
            addView(item);
        }
    }

    private int itemHeight() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getHeight() > 0) {
                return getChildAt(i).getHeight();
            }
        }
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                moved = 0;
                scrolling = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                lastY = event.getY();
                moved += dy;
                int step = itemHeight();
                while (Math.abs(moved) >= step) {
                    if (!scrolling) {
                        scrolling = true;
                        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                            listener.onScrollingStarted(this);
                        }
                    }
                    int direction = moved > 0 ? -1 : 1;
                    moved -= -direction * step;
                    setCurrentItem(currentItem + direction);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                } else {
                    itemTapped(event.getY());
                }
                return true;
            default:
                if (scrolling) {
                    scrolling = false;
                    for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                        listener.onScrollingFinished(this);
                    }
                }
                return true;
        }
    }

    private void itemTapped(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (y >= child.getTop() && y < child.getBottom()) {
                int index = firstShown() + i;
                if (adapter == null || index < 0 || index >= adapter.getItemsCount()) {
                    return;
                }
                for (OnWheelClickListener listener : new ArrayList<>(clickingListeners)) {
                    listener.onItemClicked(this, index);
                }
                for (OnWheelClickedListener listener : new ArrayList<>(clickedListeners)) {
                    listener.onWheelClicked(this, index);
                }
                return;
            }
        }
    }
}
