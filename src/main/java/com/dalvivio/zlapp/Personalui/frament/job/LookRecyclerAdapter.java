/*
 * Shows the avatars of a list of JobLookBean.DataBean entries as fixed-size cells in a
 * RecyclerView. onCreateViewHolder inflates one layout into a JobLookViewHolder, which sizes the
 * cell. onBindViewHolder hides the title and loads the avatar image. It also attaches the click
 * listener, but only if one was set before that cell was bound. addItem and removeItem change the
 * list that was passed to the constructor, not a copy, and notify the RecyclerView of the change.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.job.JobLookBean;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class LookRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The caller's own list; edits made through addItem and removeItem show up in it as well.
     */
    private List<JobLookBean.DataBean> items;
    private OnItemClickListener itemClickListener;
    public LookRecyclerAdapter(Context context, List<JobLookBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public JobLookViewHolder inflateViewHolder(ViewGroup parent,int viewType) {

        // Passing the parent with attachToRoot false lets the inflater read layout params without
        // adding the view, which the RecyclerView does itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_fo_hrecycler_layout,parent, false);
        return new JobLookViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        // The cast always succeeds, since inflateViewHolder only ever creates JobLookViewHolder
        // instances.
        bindItemView(((JobLookViewHolder) holder), position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void bindItemView(final JobLookViewHolder holder, final int position) {
        holder.titleView.setVisibility(View.GONE);

        ImageLoader.loadProductThumb(context,items.get(position).getAvatar(),holder.imageView,0);

        // A listener set after a cell has been bound has no effect on that cell until it is bound
        // again.
        if (itemClickListener != null) {
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The item is looked up by adapter position at click time, so the click
                        // still matches the data after earlier inserts or removals. An exception,
                        // for example from an index of -1, is printed and the click is ignored.
                        itemClickListener.onItemClick(v,holder.getLayoutPosition(),items.get(holder.getAdapterPosition()));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position, Object item);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class JobLookViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        LinearLayout itemLayout;

        public JobLookViewHolder (View itemview) {
            super(itemview);
            // Integer division is applied in order: a value of 1080 gives 108, then 972, then 243
            // px.
            titleView = (TextView) itemview.findViewById(R.id.text);
            imageView = (ImageView) itemview.findViewById(R.id.img);
            itemLayout = (LinearLayout) itemview.findViewById(R.id.item_llt);
            // four items share nine tenths of the screen width
            itemview.setLayoutParams(new AbsListView.LayoutParams(Zlapp.instance/10*9/4, DensityUtils.dpToPx(context,64.0F)));
        }
    }


    /**
     * The position is clamped into range: with 3 items, 7 becomes 3 (append) and -2 becomes 0.
     */
    public void addItem(int position, Object item) {
        if (position > items.size()) {
            position = items.size();
        }
        if (position < 0) {
            position = 0;
        }
        // The item must be a JobLookBean.DataBean, or the cast throws before the list is touched.
        items.add(position, (JobLookBean.DataBean) item);
        notifyItemInserted(position);
    }

    public Object removeItem(int position) {
        // A position past the end returns null, for example 5 with 3 items; a negative position
        // passes this check and items.remove throws.
        if (position > (items.size() - 1)) {
            return null;
        }
        final Object item = items.remove(position);
        notifyItemRemoved(position);
        return item;
    }
}
