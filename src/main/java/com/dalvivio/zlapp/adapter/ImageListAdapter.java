/*
 * Binds a list of Imgbean to rows of horizontal_list_item. Each row loads the bean's thumb through
 * ImageLoader into one ImageView and shows a second ImageView only when is_avatar is "1". Rows
 * follow the view-holder pattern, so inflated views and their lookups are reused as the list
 * scrolls.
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
import com.dalvivio.zlapp.bean.Imgbean;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {

    Bitmap placeholder;

    private List<Imgbean> imageList;

    private Context context;

    private LayoutInflater inflater;

    private int position = 0;

    public ImageListAdapter(Context context, List<Imgbean> imageList) {
        this.context = context;
        this.imageList = imageList;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // imageList must be non-null here.
        return imageList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, and not the Imgbean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder = null;
        // A new row is inflated and its two ImageViews are found once, then kept in the tag for
        // reuse.
        if (convertView == null) {
            holder = new ImageViewHolder();
            convertView = inflater.inflate(R.layout.horizontal_list_item, null);
            holder.thumbView = (ImageView) convertView
                    .findViewById(R.id.img_list_item);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.img_list_item1);
            convertView.setTag(holder);
        } else {
            holder = (ImageViewHolder) convertView.getTag();
        }
        Imgbean bean = imageList.get(position);
        // Both branches set visibility because a recycled row may still show the avatar from an
        // earlier bean. A null is_avatar compares unequal, so the avatar is hidden.
        if ("1".equals(bean.is_avatar)) {
            holder.avatarView.setVisibility(View.VISIBLE);
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }
        ImageLoader.loadImageSource(bean.thumb, context, holder.thumbView);
        return convertView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private static class ImageViewHolder {
        private TextView title;
        private ImageView thumbView;
        private ImageView avatarView;
    }
}
