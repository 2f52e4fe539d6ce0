package com.dalvivio.zlapp.custom.emoji.emotin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of the menu panel: an icon per menu item (the items are drawable ids).
 */
public class MenuGridViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<Integer> itemIds;

    public MenuGridViewAdapter(Context context, List<Integer> itemIds) {
        this.context = context;
        this.itemIds = itemIds;
    }

    @Override
    public int getCount() {
        return itemIds.size();
    }

    @Override
    public Object getItem(int position) {
        return itemIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        icon.setImageResource(itemIds.get(position));
        return icon;
    }
}
