package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical list of comment rows on a record's detail page.
 */
public class CommentListView2 extends LinearLayout {

    public CommentListView2(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CommentListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
