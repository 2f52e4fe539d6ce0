/*
 * Generic adapter base that holds a Context and the caller's List. Subclasses write getView, and
 * this class answers the count, item lookup and ids.
 */
package com.dalvivio.zlapp.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 说明：通用ListAdapter
 */
public abstract class BaseListAdapter2<T> extends BaseAdapter{

	protected Context context;
	protected List<T> items;

    public ItemClickListener itemListener;

    public ItemClickListener getItemListener() {
        return itemListener;
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public BaseListAdapter2(Context context, List<T> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
	}

	@Override
	public Object getItem(int arg0) {
		// A null list, or a position at or past its size, gives null instead of an exception.
		return (items == null || items.size() <= arg0) ? null : items.get(arg0);
	}

    public void release(){
        context = null;
        // Empties the caller's own list, because the constructor stores only the reference.
        items.clear();
        items = null;
    }

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

    public interface ItemClickListener {

        void onItemClick(int position);
    }

}
