package com.dalvivio.zlapp.Personalui.mzoon.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The comment list of the zone and job comment screens: the circle's CommentListView with the
 * listener names those screens use.
 */
public class CommentListView extends com.dalvivio.zlapp.Personalui.allcircle.weight.CommentListView {

    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final CommentItemClickListener listener) {
        super.setOnItemClickListener(new OnCommentClickListener() {
            @Override
            public void onItemClick(int position) {
                listener.onItemClick(position);
            }
        });
    }

    public void setOnItemLongClickListener(final CommentItemLongClickListener listener) {
        super.setOnItemLongClickListener(new OnCommentLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
                listener.onItemLongClick(view, position);
            }
        });
    }

    public interface CommentItemClickListener {
        void onItemClick(int position);
    }

    public interface CommentItemLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
