/*
 * Binds a list of strings to rows of horizontal_list_item1. An item equal to "0000" shows only the
 * second ImageView. Any other item is handed to ImageLoader as the image source for the first
 * ImageView. Each row's ImageViews are found once and kept in a view holder in the tag.
 */
package com.dalvivio.zlapp.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class ThumbnailListAdapter extends BaseAdapter {

    Bitmap placeholder;

    private List<String> items;

    private Context context;

    private LayoutInflater inflater;

    private int position = 0;

    public ThumbnailListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // Requires a non-null items list; an empty list shows no rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the string at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbnailViewHolder holder = null;
        if (convertView == null) {
            holder = new ThumbnailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.horizontal_list_item1, null);
            holder.thumbView = (ImageView) convertView
                    .findViewById(R.id.img_list_item);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.img_list_item1);
            convertView.setTag(holder);
        } else {
            holder = (ThumbnailViewHolder) convertView.getTag();
        }
        // Both branches set the visibility of both views, because a recycled row may come from the
        // other case. For example, a row that last showed "0000" needs its thumbnail made visible
        // again before loading.
        if ("0000".equals(items.get(position))) {
            holder.thumbView.setVisibility(View.GONE);
            holder.avatarView.setVisibility(View.VISIBLE);
        } else {
            holder.avatarView.setVisibility(View.GONE);
            holder.thumbView.setVisibility(View.VISIBLE);
            ImageLoader.loadImageSource(items.get(position), context, holder.thumbView);
        }
        return convertView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private static class ThumbnailViewHolder {
        private TextView title;
        private ImageView thumbView;
        private ImageView avatarView;
    }
}
