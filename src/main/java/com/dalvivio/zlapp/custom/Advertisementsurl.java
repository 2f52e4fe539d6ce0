/*
 * Builds an auto-advancing image carousel. createView inflates a board, adds one page view per
 * JSON entry, attaches AdvertisementAdapterurl and starts a Timer that steps through the pages
 * every interval milliseconds. Timer ticks run off the UI thread, so each tick posts the next
 * position to the handler, which updates the "n/total" indicator and the pager. Manual swipes
 * arrive in onPageSelected, which moves currentPosition so the next tick continues after the page
 * now shown. views and timer are created only in createView, so stop relies on createView having
 * run.
 */
package com.dalvivio.zlapp.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class Advertisementsurl implements ViewPager.OnPageChangeListener {

	/**
	 * Running tick counter, taken modulo the number of entries to pick the page.
	 */
	int currentPosition = 0;
	private Context context;
	/**
	 * Chooses the item layout: fitxy when true, fitcenter when false.
	 */
	private boolean loop;
	private int selectedIndex;
	private ImageView[] dots;
	private TextView indicatorText;
	private LayoutInflater inflater;
	TimerTask timerTask;
	private ViewPager pager;
	private int interval;
	private boolean clickable;
	Timer timer;
	List<View> views;
	/**
	 * Messages with what 1 carry the page index in obj and are handled on the thread whose Looper
	 * the Handler was created with.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			if (msg.what == 1) {
				int position = (Integer) (msg.obj);
				setCurrentIndex(position);
				pager.setCurrentItem(position);
			}
		}
	};

	public int getCurrentIndex() {
		return selectedIndex;
	}

	public Advertisementsurl(Context context, boolean loop, LayoutInflater inflater, int interval, boolean clickable) {

		this.context = context;
		this.loop = loop;
		this.inflater = inflater;
		this.interval = interval;
		this.clickable = clickable;
	}

	public void stop() {
		for (View view : views) {
		}
		timer.cancel();
	}

	public View createView(final JSONArray urls) {

		View contentView = inflater.inflate(R.layout.advertisement_board, null);
		try {
			pager = (ViewPager) contentView.findViewById(R.id.vpAdvertise);
			pager.setOnPageChangeListener(this);
			views = new ArrayList<View>();
			LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.ll);
			indicatorText = (TextView) contentView.findViewById(R.id.lltext);
			for (int i = 0; i < urls.length(); i++) {
				if (loop) {
					views.add(inflater.inflate(R.layout.advertisement_item_fitxy, null));

				} else {
					views.add(inflater.inflate(R.layout.advertisement_item_fitcenter, null));
				}
			}
			initIndicator(contentView, linearLayout, indicatorText);

			AdvertisementAdapterurl adapter = new AdvertisementAdapterurl(context, views, urls, clickable);
			// Keeps up to 3 pages on each side of the current one attached.
			pager.setOffscreenPageLimit(3);
			pager.setAdapter(adapter);

			timer = new Timer();

			timerTask = new TimerTask() {

				@Override
				public void run() {
					// An empty urls array has no page to show, so the tick does nothing.
					if (urls.length() == 0) {
						return;
					}
					// With 3 entries, currentPosition 0, 1, 2, 3, 4 gives pages 0, 1, 2, 0, 1.
					int position = currentPosition % (urls.length());

					currentPosition++;
					Message msg = Message.obtain();
					msg.what = 1;
					msg.obj = position;
					handler.sendMessage(msg);

				}

			};
			// The first tick runs immediately (delay 0), then once every interval ms.
			timer.schedule(timerTask, 0, interval);
		} catch (Exception e) {

		}
		return contentView;
	}

	private void initIndicator(View view, LinearLayout linearLayout, TextView indicatorText) {
		// dots is only sized; its length serves as the total in the indicator text, e.g. "1/4" for
		// four entries.
		dots = new ImageView[views.size()];
		selectedIndex = 0;
		indicatorText.setText((selectedIndex + 1) + "/" + dots.length);
	}

	private void setCurrentIndex(int position) {
		// Out-of-range positions and the already-selected position leave the indicator unchanged.
		if (position < 0 || position > views.size() - 1 || selectedIndex == position) {
			return;
		}

		this.selectedIndex = position;
		indicatorText.setText((selectedIndex + 1) + "/" + dots.length);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {

		// After a swipe to page 2, currentPosition becomes 3, so the next tick shows page 3 modulo
		// the entry count.
		currentPosition = position + 1;
		setCurrentIndex(position);

	}
}
