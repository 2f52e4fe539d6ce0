/*
 * Fills a grid of picture cells from a list of image path strings, showing at most nine. Each cell
 * is either an add-image placeholder, when the path is "0000", or the loaded image with a delete
 * button that reports its position to the listener. Cell sizes come from the screen width at
 * inflation. Views are reused through a holder in the view's tag, and every bind resets the delete
 * click and the visibility.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.ArrayList;

public class StringImageAdapter extends BaseAdapter {

	private ArrayList<String> items;

	private Activity activity;

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	/**
	 * May be null; the delete click checks it before calling.
	 */
	StringDeleteListener listener;

	public static interface StringDeleteListener{
		void onItemDelete(int position);
	}
	
	public StringImageAdapter(ArrayList<String> items, Activity activity, StringDeleteListener listener) {
		this.items = items;
		this.activity = activity;
		this.listener = listener;
	}


	@Override
	public int getCount() {
		// Caps the grid at nine cells: with 12 paths, getCount gives 9 and the last three are
		// never requested.
		if(items.size()>9){
			return 9;
		}
		return items.size();
	}

	/**
	 * No bounds check; a position outside the list throws IndexOutOfBoundsException.
	 */
	public String getItemAt(int position) {
		return items.get(position);
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		StringImageHolder holder;
		if (view == null) {
			holder = new StringImageHolder();
			view = LayoutInflater.from(activity).inflate(R.layout.item_recordlife, null);
            holder.addImage = (ImageView) view.findViewById(R.id.img_list_item);
            holder.picImage = (ImageView) view.findViewById(R.id.img_list_item1);
            holder.itemLayout = (RelativeLayout)view.findViewById(R.id.rlt_list_item);
            holder.deleteButton = (LinearLayout)view.findViewById(R.id.img_list_del);
            // Screen width in pixels. For 1080 px with dp2px(32) = 96, a cell side is 984/3 = 328
            // px and the delete button side is 984/10 = 98 px.
            int width=activity.getWindowManager().getDefaultDisplay().getWidth();
            // One params object is shared by the item layout and the add image, so both are the
            // same square.
            LinearLayout.LayoutParams dim2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dim2.width = (width - DensityUtils.dp2px(activity.getBaseContext(), 32))/3;
            dim2.height = (width - DensityUtils.dp2px(activity.getBaseContext(), 32))/3;

            RelativeLayout.LayoutParams dim3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dim3.width = (width - DensityUtils.dp2px(activity.getBaseContext(), 32))/ 10;
            dim3.height = (width - DensityUtils.dp2px(activity.getBaseContext(), 32))/ 10;
            dim3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dim3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            holder.deleteButton.setLayoutParams(dim3);
            holder.itemLayout.setLayoutParams(dim2);
			holder.addImage.setLayoutParams(dim2);
			view.setTag(holder);
		} else {
			holder = (StringImageHolder) view.getTag();
		}
		
		final String img_path = items.get(position);

        // Clears any delete action left on a reused cell before this position's content is chosen.
        holder.deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
		// "0000" marks the add-image slot; a null entry would throw here.
		if(img_path.equals("0000")){
            holder.itemLayout.setVisibility(View.GONE);
            holder.addImage.setVisibility(View.VISIBLE);
            holder.addImage.setImageResource(R.mipmap.feedback_addimg);

		}else{
            ImageLoader.loadImageSource(img_path, activity, holder.picImage);
            holder.addImage.setVisibility(View.GONE);
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
				if(listener!=null) {
					// The position was captured as final at bind time, so the listener gets the
					// index of this cell's path.
					listener.onItemDelete(position);
				}
            }
        });
		}
		// For position 9 and above both parts are hidden, leaving the cell blank; this runs after
		// the branch above and overrides its visibility.
		if(position>=9){
            holder.itemLayout.setVisibility(View.GONE);
            holder.addImage.setVisibility(View.GONE);
            holder.addImage.setImageResource(R.mipmap.feedback_addimg);

		}
		return view;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself.
		return position;
	}
	
	/**
	 * Holds the cell's views between binds.
	 */
	class StringImageHolder {
        private ImageView addImage;
        private ImageView picImage;
        private RelativeLayout itemLayout;
        private LinearLayout deleteButton;
	}
	
}
