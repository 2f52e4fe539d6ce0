package com.dalvivio.zlapp.custom.linearlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * Non-scrolling list for use inside another list's row: shows every row of its adapter one under
 * the other (rebuilt when the adapter's data changes) and reports a tap on a row.
 */
public class Mylistview extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(android.view.ViewGroup parent, View view, int position, Object item);
    }

    private BaseAdapter adapter;
    private OnItemClickListener onItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindRows();
        }
    };

    public Mylistview(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public Mylistview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the adapter's rows; with clickable false the rows take no taps. */
    public void setAdapter(BaseAdapter adapter, boolean clickable) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        setClickable(clickable);
        adapter.registerDataSetObserver(observer);
        bindRows();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void bindRows() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View row = adapter.getView(i, null, this);
            if (isClickable()) {
                row.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(Mylistview.this, row, position, adapter.getItem(position));
                        }
                    }
                });
            }
            addView(row);
        }
    }
}
