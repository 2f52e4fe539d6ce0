package com.dalvivio.zlapp.custom.diqu;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Wraps a CommonAdapter and puts header rows before its rows; each header has a layout and a data
 * object, and the subclass binds it.
 */
public abstract class HeaderRecyclerAndFooterWrapperAdapter extends RecyclerView.Adapter<ViewHolder> {

    private static final class Header {
        final int layoutId;
        final Object data;

        Header(int layoutId, Object data) {
            this.layoutId = layoutId;
            this.data = data;
        }
    }

    private final CommonAdapter<?> innerAdapter;
    private final SparseArray<Header> headers = new SparseArray<>();

    public HeaderRecyclerAndFooterWrapperAdapter(CommonAdapter<?> innerAdapter) {
        this.innerAdapter = innerAdapter;
    }

    protected abstract void onBindHeaderHolder(ViewHolder holder, int position, int viewType, Object o);

    public void setHeaderView(int position, int layoutId, Object data) {
        headers.put(position, new Header(layoutId, data));
        innerAdapter.headerCount = headers.size();
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    private boolean isHeader(int position) {
        return position < headers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return headers.valueAt(position).layoutId;
        }
        return innerAdapter.getItemViewType(position - headers.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (int i = 0; i < headers.size(); i++) {
            if (headers.valueAt(i).layoutId == viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
            }
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (isHeader(position)) {
            Header header = headers.valueAt(position);
            onBindHeaderHolder(holder, position, header.layoutId, header.data);
        } else {
            innerAdapter.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerAdapter.getItemCount();
    }
}
