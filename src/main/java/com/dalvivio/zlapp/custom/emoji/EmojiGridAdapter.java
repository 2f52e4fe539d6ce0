/*
 * Shows one page of emoji items as grid cells, reusing recycled cells through a holder kept in
 * each cell's tag. Each cell draws the delete key, a blank slot for an item without text, or the
 * emoji image with the item itself stored on the image view's tag.
 */
package com.dalvivio.zlapp.custom.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;

import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private int count = 0;
	private List<EmojiItem> items;

	class ViewHolder2 {
		public ImageView icon;
	}
	
	public EmojiGridAdapter(Context context,List<EmojiItem> items){
		inflater = LayoutInflater.from(context);
		this.items = items;
		// The size is captured once here, so getCount keeps reporting it even if the list later
		// changes length.
		count = items.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 viewHolder2;
		if (null == convertView) {
			viewHolder2 = new ViewHolder2();
			convertView = inflater.inflate(R.layout.emoji_item, null);
			viewHolder2.icon = (ImageView) convertView.findViewById(R.id.emoji_item_face);
			convertView.setTag(viewHolder2);
		} else {
			viewHolder2 = (ViewHolder2) convertView.getTag();
		}

		EmojiItem item = items.get(position);
		if(item.getResourceId() == R.drawable.emoji_item_delete){
			convertView.setBackgroundDrawable(null);
			viewHolder2.icon.setImageResource(item.getResourceId());
		} else if(TextUtils.isEmpty(item.getText())) {
			// Clearing the image matters because a recycled cell may still show an earlier emoji.
			convertView.setBackgroundDrawable(null);
			viewHolder2.icon.setImageDrawable(null);
		} else {
			viewHolder2.icon.setTag(item);
			viewHolder2.icon.setImageResource(item.getResourceId());
		}
		return convertView;
	}
}
