package com.dalvivio.zlapp.custom.superrecycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: each row's layout comes from the subclass (the layout id is the
 * view type), the subclass fills the row, and clicks go to the listeners set here.
 * Subclasses name their layout hook and bind hook in several ways; each name is a hook here.
 */
public abstract class SuperBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, T item, int position);
    }

    public interface ItemChildClickListener {
        void onItemChildClick(SuperBaseAdapter adapter, View view, int position);
    }

    /** Child click listener that does nothing itself; the adapter's child listener gets the click. */
    public static class NoOpClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
        }
    }

    protected Context context;
    protected Context mContext;
    protected List<T> mData;
    private OnItemClickListener<? super T> onItemClickListener;
    private OnItemLongClickListener<? super T> onItemLongClickListener;
    private ItemChildClickListener itemChildClickListener;

    public SuperBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.mContext = context;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected int getItemViewLayoutId(int position, T item) {
        return getItemLayout(position, item);
    }

    protected int getItemLayout(int position, T item) {
        return getItemLayoutId(position, item);
    }

    protected int getItemLayoutId(int position, T item) {
        return getLayoutId(position, item);
    }

    protected int getLayoutId(int position, T item) {
        return getLayoutRes(position, item);
    }

    protected int getLayoutRes(int position, T item) {
        return 0;
    }

    protected void convert(BaseViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    protected void bindItem(BaseViewHolder holder, T item, int position) {
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemViewLayoutId(position, mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        holder.adapter = this;
        final T item = mData.get(position);
        convert(holder, item, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemClickListener != null && pos >= 0 && pos < mData.size()) {
                    onItemClickListener.onItemClick(v, mData.get(pos), pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (onItemLongClickListener != null && pos >= 0 && pos < mData.size()) {
                    onItemLongClickListener.onItemLongClick(v, mData.get(pos), pos);
                    return true;
                }
                return false;
            }
        });
    }

    void dispatchChildClick(View view, int position) {
        if (itemChildClickListener != null && position >= 0) {
            itemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<? super T> listener) {
        this.onItemClickListener = listener;
    }

    public void setItemListener(OnItemClickListener<? super T> listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<? super T> listener) {
        this.onItemLongClickListener = listener;
    }

    public void setItemChildClickListener(ItemChildClickListener listener) {
        this.itemChildClickListener = listener;
    }
}
