package com.dalvivio.zlapp.custom.emoji.emotin.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots under the emotion pages: the current page's dot dark, the others light.
 */
public class EmojiIndicatorView extends LinearLayout {

    private static final int SELECTED = Color.rgb(0x88, 0x88, 0x88);
    private static final int NORMAL = Color.rgb(0xDD, 0xDD, 0xDD);

    public EmojiIndicatorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void initIndicator(int count) {
        removeAllViews();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
            paint(dot, i == 0);
        }
    }

    public void switchIndicator(int oldPosition, int newPosition) {
        if (oldPosition >= 0 && oldPosition < getChildCount()) {
            paint(getChildAt(oldPosition), false);
        }
        if (newPosition >= 0 && newPosition < getChildCount()) {
            paint(getChildAt(newPosition), true);
        }
    }

    private void paint(View dot, boolean selected) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(selected ? SELECTED : NORMAL);
        dot.setBackgroundDrawable(circle);
    }
}
