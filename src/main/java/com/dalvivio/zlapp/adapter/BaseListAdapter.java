package com.dalvivio.zlapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over the caller's own list: it shows what the list holds when it is notified.
 * A subclass builds its rows in getItemView, or overrides getView itself.
 */
public abstract class BaseListAdapter<E> extends BaseAdapter {

    protected Context context;
    protected List<E> data;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<E> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null || position >= data.size() ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent, data, inflater);
    }

    /** The row at position; a subclass that does not override getView builds it here. */
    public View getItemView(int position, View convertView, ViewGroup parent, List<E> data, LayoutInflater inflater) {
        return convertView;
    }
}
