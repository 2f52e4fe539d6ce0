/*
 * Abstract BaseAdapter that holds a list of items plus a free-form title and leaves row creation
 * to subclasses through getView; the context and an inflater built from it are public so
 * subclasses can use them.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

abstract public class BaseListAdapter<E> extends BaseAdapter {
	public Context context;
	public LayoutInflater inflater;

	public String title;

	public String getTitle2() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public BaseListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public List<E> items = new ArrayList<E>();

	public List<E> getItems() {
		return items;
	}

	public void setItems(List<E> items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	abstract public View getView(int position, View convertView,
			ViewGroup parent);

}
