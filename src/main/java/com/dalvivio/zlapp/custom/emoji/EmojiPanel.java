/*
 * Drives the emoji picker: one grid per EmojiManager page inside a ViewPager, flanked by two empty
 * transparent pages, with a matching row of dot cursors. Page changes are not handled directly;
 * they are posted to the caller's Handler under messageWhat, and the caller must pass them back to
 * handleMessage, which moves the dot highlight and bounces off the empty end pages. Grid clicks
 * insert an emoji code at the cursor or delete backwards in the EditText.
 */
package com.dalvivio.zlapp.custom.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvivio.zlapp.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanel implements AdapterView.OnItemClickListener {
	private Handler handler;
	private Activity activity;
	private Context context;
	private ViewPager viewPager;
	private LinearLayout cursorLayout;
	private ArrayList<ImageView> cursors;
	private ArrayList<View> pageViews;
	private List<EmojiGridAdapter> adapters;
	private EditText editText;
	/**
	 * Sent in arg1 to tell page messages apart from other messages sharing messageWhat.
	 */
	public static final int PAGE_MESSAGE = 4132;
	private int messageWhat = 0;
	private List<List<EmojiItem>> pages;

	public EmojiPanel(Activity activity, Context context, int messageWhat, Handler handler,
			EditText editText) {
		this.messageWhat = messageWhat;
		this.handler = handler;
		pages = EmojiManager.INSTANCE.pages;
		// Loads emojis on first use; the manager's own check keeps the page list from being built
		// twice.
		if (pages == null || pages.size() == 0) {
			EmojiManager.INSTANCE.loadEmojis(context);
			pages = EmojiManager.INSTANCE.pages;
		}

		this.editText = editText;
		this.activity = activity;
		this.context = context;

		// Order matters: the dots are counted from pageViews, and both views must be found before
		// pages and dots are attached.
		findViews();
		initPages();
		initCursors();
		initViewPager();

	}

	private void findViews() {
		viewPager = (ViewPager) activity.findViewById(R.id.emoji_viewpage);
		cursorLayout = (LinearLayout) activity.findViewById(R.id.emoji_cursor);
	}

	private void initPages() {
		pageViews = new ArrayList<View>();

		// The empty first and last pages let the user swipe past the ends; selectPage then snaps
		// back to the nearest real page.
		View nullView1 = new View(context);
		// 设置透明背景
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);
		adapters = new ArrayList<EmojiGridAdapter>();

		for (int i = 0; i < pages.size(); ++i) {
			GridView view = new GridView(context);
			EmojiGridAdapter adapter = new EmojiGridAdapter(context, pages.get(i));
			view.setAdapter(adapter);
			adapters.add(adapter);
			view.setOnItemClickListener(this);
			// With 7 columns the 21 items of each page fill three rows.
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setPadding(5, 0, 5, 0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new RelativeLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);

			pageViews.add(view);
		}

		View nullView2 = new View(context);
		// 设置透明背景
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);
	}

	private void initViewPager() {
		viewPager.setAdapter(new ViewPagerAdapter(pageViews));
		// Pager index 1 is the first emoji page, which is adapters index 0.
		viewPager.setCurrentItem(1);
		currentPage = 0;
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				sendPageMessage(PAGE_MESSAGE, arg0);
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private void initCursors() {
		cursors = new ArrayList<ImageView>();
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setBackgroundResource(R.drawable.emoji_cursor_1);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			params.leftMargin = 10;
			params.rightMargin = 10;
			params.width = 20;
			params.height = 20;
			cursorLayout.addView(imageView, params);
			// The dots for the two empty pages stay hidden, and the first real page's dot starts
			// highlighted.
			if (i == 0 || i == pageViews.size() - 1) {
				imageView.setVisibility(View.GONE);
			}
			
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.emoji_cursor_2);
			}

			cursors.add(imageView);
		}
	}
	private void sendPageMessage(int what, Object obj) {
		Message msg = handler.obtainMessage();
		msg.what = messageWhat;
		msg.arg1 = what;
		msg.obj = obj;
		msg.sendToTarget();
	}

	public void handleMessage(Message msg) {
		if (msg.arg1 == PAGE_MESSAGE) {
			selectPage((Integer) msg.obj);
		}
	}

	private int currentPage = 0;

	private void selectPage(int arg0) {
		// Pager index minus one gives the adapter index: with 3 emoji pages there are 5 pager
		// entries, and selecting entry 3 picks adapters.get(2).
		currentPage = arg0 - 1;

		updateCursors(cursors, arg0);

		// Landing on an empty end page moves to its neighbour, index 1 or size - 2, and highlights
		// that dot directly.
		if (arg0 == cursors.size() - 1 || arg0 == 0) {
			if (arg0 == 0) {
				viewPager.setCurrentItem(arg0 + 1);
				cursors.get(1).setBackgroundResource(R.drawable.emoji_cursor_2);
			} else {
				viewPager.setCurrentItem(arg0 - 1);
				cursors.get(arg0 - 1).setBackgroundResource(R.drawable.emoji_cursor_2);
			}

		}
	}
	private void updateCursors(ArrayList<ImageView> cursors, int arg0) {
		for (int i = 1; i < cursors.size(); i++) {
			if (arg0 == i) {
				cursors.get(i).setBackgroundResource(R.drawable.emoji_cursor_2);
			} else {
				cursors.get(i).setBackgroundResource(R.drawable.emoji_cursor_1);
			}
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item comes from the adapter of the page last reported through handleMessage, not
		// from parent.
		EmojiGridAdapter adapter = adapters.get(currentPage);
		EmojiItem item = (EmojiItem) adapter.getItem(position);

		if (item.getResourceId() == R.drawable.emoji_item_delete) {
			// With "hi[smile]" and the cursor at 9, the text from index 2 to 9 is removed, leaving
			// "hi"; at position 0 nothing is deleted.
			int selection = editText.getSelectionStart();
			String text = editText.getText().toString();
			if (selection > 0) {
				String text2 = text.substring(selection - 1, selection);

				// Deleting after a "]" removes the whole bracketed code back to the last "["
				// before it.
				if ("]".equals(text2)) {
					int start = text.lastIndexOf("[", selection - 1);
					int end = selection;
					// a lone "]" without an opening "[" is deleted as a single character
					if (start >= 0) {
						editText.getText().delete(start, end);
						return;
					}
				}

				editText.getText().delete(selection - 1, selection);
			}
		}

		// The delete key has no text, so this part runs only for emoji items.
		if (!TextUtils.isEmpty(item.getText())) {
			SpannableString span = EmojiManager.INSTANCE.createImageSpannable(context, item.getResourceId(),
					item.getText());
			String text = editText.getText().toString();
			int selection = editText.getSelectionStart();
			StringBuffer sb = new StringBuffer(text);
			// The buffer keeps only the characters of the code, so toEmojiSpannable re-parses the
			// whole text and draws every known code as an image.
			sb.insert(selection, span);
			editText.setText(EmojiManager.INSTANCE.toEmojiSpannable(context, sb.toString()));
			// The cursor ends just after the inserted code, whose length equals span.length().
			editText.setSelection(selection + span.length());
		}
	}
}
