package com.dalvivio.zlapp.custom.diqu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of one row layout over a list; the subclass fills each row, and row clicks
 * go to the item click listener.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected final Context context;
    private final int layoutId;
    protected List<T> datas;
    private OnItemClickListener onItemClickListener;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void bindItem(ViewHolder holder, T item);

    public void setData(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition() - headerCount;
                if (onItemClickListener != null && position >= 0 && position < datas.size()) {
                    onItemClickListener.onItemClick(parent, v, datas.get(position), position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition() - headerCount;
                return onItemClickListener != null && position >= 0 && position < datas.size()
                        && onItemClickListener.onItemLongClick(parent, v, datas.get(position), position);
            }
        });
        return holder;
    }

    /** Rows placed before this adapter's rows when a header wrapper shows it. */
    int headerCount;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindItem(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
