/*
 * Detects the soft keyboard showing or hiding by registering itself as a global layout listener on
 * the given view. After every layout pass it compares the root view's height with the window's
 * visible frame. visible flips only when that gap crosses the threshold, and only then are the
 * registered KeyboardListener callbacks run, in the order they were added.
 */
package com.dalvivio.zlapp.untils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View view;
    private boolean visible;

    public SoftKeyboardObserver(View view) {

        this(view, false);
    }

    /**
     * visible seeds the starting state; passing true while no keyboard is shown makes the first
     * layout pass fire onHidden.
     */
    public SoftKeyboardObserver(View view, boolean visible) {
        this.view = view;
        this.visible = visible;
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // 获取屏幕的可视区域
        view.getWindowVisibleDisplayFrame(r);
        // 获取屏幕的高度
        int screenHeight = view.getRootView().getHeight();
        // 计算可视区域之外的高度（例如键盘，popupWindow）
        int heightDifference = screenHeight - (r.bottom - r.top);

        // Example: a root height of 1920 and a visible frame from 0 to 1200 give a 720 gap, which
        // is over 100, so a hidden observer marks itself visible and reports 720. A gap of exactly
        // 100 matches neither branch and changes nothing.
        if (!visible && heightDifference > 100) {
            visible = true;
            notifyShown(heightDifference);
        } else if (visible && heightDifference < 100) {
            visible = false;
            notifyHidden();
        }
    }// end onGlobalLayout


    /*====================================

            property

     ====================================*/
    public void setVisible(boolean visible) {
        // Changes the state without notifying anyone, so the next layout pass compares against
        // this value.
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Set only when onShown is dispatched and kept after the keyboard hides, so it holds the last
     * shown height, or 0 before any.
     */
    private int keyboardHeight;

    public int getKeyboardHeight() {
        return keyboardHeight;
    }


    /*====================================

			listener list

	 ====================================*/

    public static interface KeyboardListener {
        public void onShown(int height);
        public void onHidden();
    }

    /**
     * Iterated directly during notification, so a listener must not add or remove listeners from
     * inside its callback. Null entries are accepted here and skipped when notifying.
     */
    private final List<KeyboardListener> listeners = new LinkedList<>();

    public void addListener(KeyboardListener listener) {
        listeners.add(listener);
    }


    public void removeListener(KeyboardListener listener) {
        listeners.remove(listener);
    }


    private void notifyShown(int height) {
        keyboardHeight = height;
        for (KeyboardListener listener : listeners) {
            if (listener != null) listener.onShown(height);
        }
    }


    private void notifyHidden() {
        for (KeyboardListener listener : listeners) {
            if (listener != null) listener.onHidden();
        }
    }


}
