/*
 * A PopupWindow that, when shown below an anchor on API 24 and later, first sets its own height to
 * the space from the anchor's bottom edge down to the bottom of the window or display. The height
 * comes from the Activity decor view when setContext has been given a context, and from the
 * display height in pixels otherwise. setContext therefore has to be called before showAsDropDown
 * for the decor view to be used. Every constructor only forwards to PopupWindow, and
 * showAtLocation adds nothing to it.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;

public class DropDownPopupWindow extends PopupWindow {
    /**
     * Null until setContext is called; when set, it is cast to Activity in showAsDropDown, so it
     * must be an Activity or the cast throws.
     */
    Context context;

    public DropDownPopupWindow() {
    }

    public DropDownPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public DropDownPopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DropDownPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropDownPopupWindow(Context context) {
        super(context);
    }

    public DropDownPopupWindow(View contentView) {
        super(contentView);
    }

    public DropDownPopupWindow(int width, int height) {
        super(width, height);
    }

    public DropDownPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public DropDownPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void setContext(Context ct){
        this.context = ct;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Any exception thrown while measuring is swallowed here, and the call after this block
        // still shows the popup with whatever height it already had.
        try {
            if (Build.VERSION.SDK_INT >= 24) {//7.0兼容代码
                Rect visibleFrame = new Rect();
                // Fills visibleFrame with the anchor's visible bounds in screen coordinates; only
                // its bottom edge is used.
                anchor.getGlobalVisibleRect(visibleFrame);
                if (context!=null){
                    View decorView = ((Activity)context).getWindow().getDecorView();
                    int decorWidth = decorView.getWidth();
                    int decorHeight = decorView.getHeight();
                    // For example, a decor view 1920 px tall and an anchor bottom at 300 give a
                    // height of 1620.
                    int height = decorHeight - visibleFrame.bottom;
                    setHeight(height);
                }else{
                    // Without a context there is no decor view, so the full display height in
                    // pixels is used instead.
                    DisplayMetrics d = anchor.getResources().getDisplayMetrics();
                    int mScreenHeight = d.heightPixels;
                    int height = mScreenHeight - visibleFrame.bottom;
                    setHeight(height);
                }

            } else {
                super.showAsDropDown(anchor);
            }
        }catch (Exception e){
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
