/*
 * Pager adapter that shows one prebuilt page view per position and loads each page's ivAdvertise
 * image from the matching JSON array entry. It uses "head_imgcahe" when that key is non-empty and
 * falls back to "head_img" otherwise. When clickable, tapping an image collects every entry's URLs
 * plus the tapped view's screen position and size, then opens ScannImageActivity at that page.
 * Pages are added and removed by position, so views and urls are read with the same indices.
 */
package com.dalvivio.zlapp.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AdvertisementAdapterurl extends PagerAdapter {
	private List<View> views;
	private Context context;
	JSONArray urls;
	boolean clickable;

	public AdvertisementAdapterurl() {
	}

	public AdvertisementAdapterurl(Context context, List<View> views, JSONArray urls, boolean clickable) {
		this.context = context;
		this.views = views;
		this.urls = urls;
		this.clickable = clickable;
	}

	@Override
	public int getCount() {
		// The page count comes from views; urls is indexed with the same positions.
		return this.views.size();
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// Clears the page's image before the page is removed from the pager.
		ImageView v = (ImageView) views.get(position).findViewById(R.id.ivAdvertise);
		v.setImageDrawable(null);
		recycleImage(v);
		((ViewPager) container).removeView(views.get(position));
	}

	/**
	 * Only the background drawable is checked. A bitmap it wraps is recycled unless it already
	 * was, and a null view returns at once.
	 */
	public void recycleImage(ImageView v) {
		if (v == null)
			return;
		Drawable d = v.getBackground();
		if (d != null && d instanceof BitmapDrawable) {
			Bitmap b = ((BitmapDrawable) d).getBitmap();
			if (b != null && !b.isRecycled())
				b.recycle();
		}
		System.gc();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		((ViewPager) container).addView(views.get(position), 0);
		View view = views.get(position);
		try {
			// org.json's optString returns "" for a missing key, so an entry without
			// "head_imgcahe" falls through to head_img below.
			String imageUrl = urls.optJSONObject(position).optString("head_img");
			String imageUrlcahce = "";
			try {
				imageUrlcahce = urls.optJSONObject(position).optString("head_imgcahe");
			} catch (Exception e) {
			}
			ImageView imageView = (ImageView) view.findViewById(R.id.ivAdvertise);
			if (imageUrlcahce.length() > 0) {
				ImageLoader.loadImageSource(imageUrlcahce, context, imageView);
			} else {
				ImageLoader.loadImageSource(imageUrl, context, imageView);
			}
			// The click listener is attached only when the adapter was built with clickable true.
			if (clickable)
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							// Taps within 300 ms of the last accepted tap are ignored.
							// lastClickTime is one field shared by all pages of this adapter.
							if ((System.currentTimeMillis() - lastClickTime) < 300) {
							} else {
								lastClickTime = System.currentTimeMillis();
														ArrayList<String> list = new ArrayList<>();
														ArrayList<String> listcahces = new ArrayList<>();
														// Each JSON entry adds one item to list and one to
														// listcahces, so both normally end up the same size.
														for (int i = 0; i < urls.length(); i++) {
															list.add(urls.optJSONObject(i).optString("head_img"));
															try {
																listcahces.add(urls.optJSONObject(i).optString("head_imgcahe"));
															} catch (Exception e) {
															}
														}
														Intent intent = new Intent(context, ScannImageActivity.class);
														ArrayList<Integer> left = new ArrayList<>();
														ArrayList<Integer> top = new ArrayList<>();
														ArrayList<Integer> height = new ArrayList<>();
														ArrayList<Integer> width = new ArrayList<>();
														// Every entry gets the location and size of the
														// tapped view v. With 3 urls, left, top, height and
														// width each hold 3 identical values.
														if (urls != null && urls.length() > 0) {
															for (int i = 0; i < urls.length(); i++) {
																int[] location = new int[2];
																v.getLocationOnScreen(location);
																left.add(location[0]);
																top.add(location[1]);
																height.add(v.getHeight());
																width.add(v.getWidth());
															}
														}
														// images1 gets the head_imgcahe list when it has as
														// many items as the head_img list, and the head_img
														// list otherwise. images always gets head_img.
														if(list.size()==listcahces.size())
														{
															intent.putStringArrayListExtra("images1", listcahces);
														}else
														{
															intent.putStringArrayListExtra("images1", list);
														}
														intent.putStringArrayListExtra("images", list);
														intent.putIntegerArrayListExtra("left", left);
														intent.putIntegerArrayListExtra("top", top);
														intent.putIntegerArrayListExtra("height", height);
														intent.putIntegerArrayListExtra("width", width);
														intent.putExtra("position", position);
														intent.putExtra("isfull", 1);
														// The cast after this call needs context to be an
														// Activity. overridePendingTransition(0, 0) removes
														// the transition animation.
														context.startActivity(intent);
														((Activity) context).overridePendingTransition(0, 0);
							}
						} catch (Exception e) {
						}
					}
				});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Time of the last accepted tap, in System.currentTimeMillis units.
	 */
	private long lastClickTime=0;
}
