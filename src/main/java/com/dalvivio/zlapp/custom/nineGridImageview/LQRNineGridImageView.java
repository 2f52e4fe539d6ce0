package com.dalvivio.zlapp.custom.nineGridImageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Group avatar made of up to nine member images in a square grid: one image fills it, two to
 * four make a 2 x 2 grid, five to nine a 3 x 3 grid; the adapter makes and fills the cells.
 */
public class LQRNineGridImageView<T> extends ViewGroup {

    private static final int MAX = 9;

    private NineGridAdapter<T> adapter;
    private final List<T> items = new ArrayList<>();
    private final int gap;

    public LQRNineGridImageView(Context context) {
        this(context, null);
    }

    public LQRNineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data.subList(0, Math.min(MAX, data.size())));
        }
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (T item : items) {
            ImageView cell = adapter.createImageView(getContext());
            addView(cell);
            adapter.displayImage(getContext(), cell, item);
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count <= 1 ? 1 : count <= 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int columns = columns();
        int cell = (size - getPaddingLeft() - getPaddingRight() - gap * (columns - 1)) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int columns = columns();
        int rows = (count + columns - 1) / Math.max(1, columns);
        int cell = count == 0 ? 0 : getChildAt(0).getMeasuredWidth();
        int top = getPaddingTop() + (getMeasuredHeight() - getPaddingTop() - getPaddingBottom() - rows * cell - (rows - 1) * gap) / 2;
        // a short first row is centred, as in group avatars
        int inFirstRow = count % columns == 0 ? columns : count % columns;
        for (int i = 0; i < count; i++) {
            int row = i < inFirstRow ? 0 : 1 + (i - inFirstRow) / columns;
            int column = i < inFirstRow ? i : (i - inFirstRow) % columns;
            int rowCount = row == 0 ? inFirstRow : columns;
            int left = getPaddingLeft() + (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                    - rowCount * cell - (rowCount - 1) * gap) / 2 + column * (cell + gap);
            int y = top + row * (cell + gap);
            View child = getChildAt(i);
            child.layout(left, y, left + cell, y + cell);
        }
    }
}
