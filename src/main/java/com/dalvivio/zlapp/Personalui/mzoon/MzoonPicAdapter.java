/*
 * Fills a grid of picture cells from a list of picture beans. Each cell shows either an add-image
 * placeholder, when the item's path is "0000", or the loaded picture with a delete button that
 * reports the cell's position to the listener. Cells are sized from the screen width when first
 * inflated. They are reused through a holder kept in the view's tag, so each bind must reset the
 * state it changes.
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
import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.ArrayList;

public class MzoonPicAdapter extends BaseAdapter {

	private ArrayList<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> items;

	private Activity activity;

	@Override
	public Object getItem(int position) {
		return getPicAt(position);
	}

	/**
	 * May be null; the delete click checks it before calling.
	 */
	PicDeleteListener listener;

	public static interface PicDeleteListener{
		void onItemDelete(int position);
	}
	
	public MzoonPicAdapter(ArrayList<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> items, Activity activity, PicDeleteListener listener) {
		this.items = items;
		this.activity = activity;
		this.listener = listener;
	}


	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Reads the list directly, so a position outside 0..size-1 throws IndexOutOfBoundsException.
	 */
	public MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean getPicAt(int position) {
		return items.get(position);
	}
	
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		PicHolder holder;
		if (view == null) {
			holder = new PicHolder();
			view = LayoutInflater.from(activity).inflate(R.layout.item_recordlife, null);
            holder.addImage = (ImageView) view.findViewById(R.id.img_list_item);
            holder.picImage = (ImageView) view.findViewById(R.id.img_list_item1);
            holder.itemLayout = (RelativeLayout)view.findViewById(R.id.rlt_list_item);
            holder.deleteButton = (LinearLayout)view.findViewById(R.id.img_list_del);
            // Screen width in pixels. With width 1080 and dp2px giving 96 for 32dp, a cell side is
            // (1080-96)/3 = 328 px and the delete button side is (1080-96)/10 = 98 px.
            int width=activity.getWindowManager().getDefaultDisplay().getWidth();
            // The same params object is set on both the item layout and the add image, so both get
            // the same square size.
            LinearLayout.LayoutParams dim2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dim2.width = (width - DensityUtils.dp2px(activity.getBaseContext(), 32))/3;
            dim2.height = (width - DensityUtils.dp2px(activity.getBaseContext(), 32))/3;

            RelativeLayout.LayoutParams dim3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            dim3.width = (width - DensityUtils.dp2px(activity.getBaseContext(), 32))/ 10;
            dim3.height = (width - DensityUtils.dp2px(activity.getBaseContext(), 32))/ 10;
            // Pins the delete button to the cell's top-right corner.
            dim3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dim3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            holder.deleteButton.setLayoutParams(dim3);
            holder.itemLayout.setLayoutParams(dim2);
			holder.addImage.setLayoutParams(dim2);
			view.setTag(holder);
		} else {
			// Reused view: sizes were set at inflation, so only content and visibility are rebound
			// below.
			holder = (PicHolder) view.getTag();
		}
		
		final String img_path =  items.get(position).getImg_path();

        // Resets the delete click to do nothing, so a reused cell that becomes the placeholder
        // does not keep the delete action of an earlier item.
        holder.deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
		// "0000" marks the add-image slot. A null path would throw here.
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
					// Reports the position captured when this cell was bound.
					listener.onItemDelete(position);
				}
            }
        });
		}
		return view;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself.
		return position;
	}
	
	/**
	 * Caches the cell's four views so that reuse skips the findViewById lookups.
	 */
	class PicHolder {
        private ImageView addImage;
        private ImageView picImage;
        private RelativeLayout itemLayout;
        private LinearLayout deleteButton;
	}
	
}
