/*
 * Shows image URLs as square tiles in a RecyclerView. Each inflated row gets its image view by id
 * and is sized to a third of Zlapp.instance less 48dp. bindItem loads the URL with a placeholder
 * and forwards clicks to an optional listener with the URL and its position.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class GalleryAdapter1 extends RecyclerView.Adapter<GalleryAdapter1.ViewHolder> {
    /**
     * Stored by reference from the constructor; changes need a notify call on this adapter.
     */
    private List<String> items;

    private LayoutInflater inflater;
    Context context;
    int layoutId;
    boolean compact;
    int columns;

    @Override
    public void onBindViewHolder(GalleryAdapter1.ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);

    }

    @Override
    public GalleryAdapter1.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateItem(viewGroup, i);
    }

    /**
     * Read in bindItem, so it must be set before rows are bound to take effect.
     */
    SuperBaseAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(SuperBaseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public GalleryAdapter1(Context context, List<String> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
        this.columns = columns;
    }

    public GalleryAdapter1(Context context, List<String> items, int layoutId, boolean compact) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public ViewHolder inflateItem(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);

        holder.imageView = (ImageView) view
                .findViewById(R.id.id_index_gallery_item_image);

        // LinearLayout params are used, so the right margin applies when the image's parent is a
        // LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Width and height use the same formula, giving a square tile. With Zlapp.instance at 1080
        // and a density of 3 (48dp = 144px), the side is (1080 - 144) / 3 = 312px; integer
        // division drops any remainder.
        params.width = (Zlapp.instance - DensityUtils.dpToPx(context, 48)) / 3;
        params.height = (Zlapp.instance - DensityUtils.dpToPx(context, 48)) / 3;
        // Leaves a 2dp gap to the right of each tile.
        params.rightMargin = DensityUtils.dpToPx(context, 2);
        holder.imageView.setLayoutParams(params);

        return holder;
    }


    public void bindItem(ViewHolder holder, final int position) {
        ImageLoader.loadImageSimple(items.get(position), context, holder.imageView, R.mipmap.app_admoreup, R.mipmap.app_admoreup);
        // Checked at bind time; rows bound before the listener was set get no handler.
        if (listener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when bound. Exceptions from the listener, or from a
                    // stale index, are not caught here and reach the click dispatch.
                    listener.onItemClick(view, items.get(position), position);
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
