/*
 * Adds spacing pixels below each RecyclerView item, optionally skipping the item at adapter
 * position 0.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DivItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean skipFirst;

    public DivItemDecoration(int spacing, boolean skipFirst) {
        this.spacing = spacing;
        this.skipFirst = skipFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so the left, top and right offsets stay 0.
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position gets -1 here and still receives spacing.
        int position = parent.getChildAdapterPosition(view);
        // the first item gets no bottom spacing when skipFirst is set
        if (skipFirst && position == 0) {
            return;
        }
        outRect.bottom = spacing;
    }
}
