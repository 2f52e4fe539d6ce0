package com.dalvivio.zlapp.custom.diqu.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvivio.zlapp.custom.diqu.IndexBar.model.IndexItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Group titles for an indexed list: a title bar above the first row of each group and, pinned at
 * the top of the list, the title of the group being scrolled through.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends IndexItem> data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private int titleHeight;
    private int titleBgColor = 0xFFEFEFEF;
    private int titleTextColor = Color.BLACK;
    private int headerViewCount;
    private final int textPadding;

    public SuspensionDecoration(Context context, List<? extends IndexItem> data) {
        this.data = data == null ? new ArrayList<IndexItem>() : data;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        textPadding = (int) (10 * density);
        paint.setTextSize(16 * density);
    }

    public SuspensionDecoration setData(List<? extends IndexItem> data) {
        this.data = data;
        return this;
    }

    public SuspensionDecoration setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public SuspensionDecoration setTitleTextSize(int titleTextSize) {
        paint.setTextSize(titleTextSize);
        return this;
    }

    public SuspensionDecoration setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    private String tagAt(int position) {
        int index = position - headerViewCount;
        if (data == null || index < 0 || index >= data.size()) {
            return null;
        }
        return data.get(index).getSuspensionTag();
    }

    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        if (tag == null) {
            return false;
        }
        return position - headerViewCount == 0 || !tag.equals(tagAt(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        String tag = tagAt(position);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // the next group's title pushes the pinned one up
        if (first.getBottom() < titleHeight && !tag.equals(tagAt(position + 1)) && tagAt(position + 1) != null) {
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent, top, tag);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(titleBgColor);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(titleTextColor);
        paint.getTextBounds(tag, 0, tag.length(), textBounds);
        c.drawText(tag, parent.getPaddingLeft() + textPadding,
                top + titleHeight / 2f + textBounds.height() / 2f, paint);
    }
}
