/*
 * Shows a list of image URLs in a RecyclerView. Each row is inflated from the given layout and its
 * image view is found by id_index_gallery_item_image. bindItem then loads the URL with a
 * placeholder and, if a listener is set, forwards clicks with the URL and position.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; callers that change it must notify the adapter.
     */
    private List<String> items;

    private LayoutInflater inflater;
    Context context;
    /**
     * Layout inflated for every row. It must contain id_index_gallery_item_image, or imageView
     * stays null and bindItem fails.
     */
    int layoutId;
    boolean compact;

    @Override
    public void onBindViewHolder(GalleryAdapter.ViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);

    }

    @Override
    public GalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateItem(viewGroup, i);
    }

    SuperBaseAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(SuperBaseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public GalleryAdapter(Context context, List<String> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.layoutId = layoutId;
    }

    public GalleryAdapter(Context context, List<String> items, int layoutId, boolean compact) {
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
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = inflater.inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);

        holder.imageView = (ImageView) view
                .findViewById(R.id.id_index_gallery_item_image);

        return holder;
    }


    public void bindItem(ViewHolder holder, final int position) {
        ImageLoader.loadImageSimple(items.get(position), context, holder.imageView, R.mipmap.app_admoreup, R.mipmap.app_admoreup);
        // Checked at bind time, so rows bound before setOnItemClickListener get no click handler
        // until they are bound again.
        if (listener != null) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception from the listener or from items.get is printed and dropped, so
                    // a click never crashes the screen.
                    try {
                        // position is fixed when the row is bound. If items shrink without a
                        // rebind, get throws and the catch above swallows it.
                        listener.onItemClick(view, items.get(position), position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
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
