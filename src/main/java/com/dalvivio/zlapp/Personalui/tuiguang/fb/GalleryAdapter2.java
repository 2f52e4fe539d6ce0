/*
 * Shows image URLs as square tiles in a RecyclerView, each a third of Zlapp.instance less 20dp
 * wide and high. onCreateViewHolder inflates the row and sizes its image view. onBindViewHolder
 * loads the URL with a placeholder and, when a listener is set, forwards clicks with the URL and
 * its position.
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

public class GalleryAdapter2 extends RecyclerView.Adapter<GalleryAdapter2.ViewHolder> {
    /**
     * Kept by reference from the constructor; callers that change it must notify this adapter.
     */
    private List<String> items;

    private LayoutInflater inflater;
    Context context;
    int layoutId;
    boolean compact;
    int columns;

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateItem(viewGroup, i);
    }

    SuperBaseAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(SuperBaseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only this constructor stores columns. The other two leave it 0, and only the boolean one
     * sets compact.
     */
    public GalleryAdapter2(Context context, List<String> items, int layoutId, int columns) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
        this.columns = columns;
    }

    public GalleryAdapter2(Context context, List<String> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

    public GalleryAdapter2(Context context, List<String> items, int layoutId, boolean compact) {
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
        // Inflated with attachToRoot false. The layout must hold id_index_gallery_item_image, or
        // imageView stays null.
        View view = inflater.inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);

        holder.imageView = (ImageView) view
                .findViewById(R.id.id_index_gallery_item_image);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Side = (Zlapp.instance - 20dp in px) / 3, used for both width and height. With
        // Zlapp.instance at 1080 and density 3 (20dp = 60px), each tile is (1080 - 60) / 3 = 340px
        // square.
        params.width = (Zlapp.instance - DensityUtils.dpToPx(context, 20)) / 3;
        params.height = (Zlapp.instance - DensityUtils.dpToPx(context, 20)) / 3;
        // Leaves a 2dp gap right of each tile; the LinearLayout params let this margin count
        // inside a LinearLayout parent.
        params.rightMargin = DensityUtils.dpToPx(context, 2);
        holder.imageView.setLayoutParams(params);

        return holder;
    }


    public void bindItem(ViewHolder holder, final int position) {
        ImageLoader.loadImageSimple(items.get(position), context, holder.imageView, R.mipmap.app_admoreup, R.mipmap.app_admoreup);
        // Checked at bind time, so the listener must be set before rows bind.
        if (listener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind, and the listener's exceptions are not
                    // caught here.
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
