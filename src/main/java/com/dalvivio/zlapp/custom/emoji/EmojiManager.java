/*
 * Keeps a single shared emoji registry and turns emoji codes in text into image spans. loadEmojis
 * fills emojiMap and the paged item list from the "emoji" asset and allEmojiMap from "emojiall".
 * The panel reads pages, while the span methods look codes up in allEmojiMap, which they reload
 * from the asset on every call.
 */
package com.dalvivio.zlapp.custom.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.WindowManager;

import com.dalvivio.zlapp.Personalui.allcircle.span.CircleBitmapSpan;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum EmojiManager {
	INSTANCE;

	private int pageSize = 20;
	/**
	 * Maps each code to its drawable name without extension; LinkedHashMap keeps the asset file's
	 * line order.
	 */
	public HashMap<String, String> emojiMap = new LinkedHashMap<String, String>();
	public HashMap<String, String> allEmojiMap = new LinkedHashMap<String, String>();
	private List<EmojiItem> emojis = new ArrayList<EmojiItem>();
	public List<List<EmojiItem>> pages = new ArrayList<List<EmojiItem>>();

	public SpannableString toEmojiSpannable(Context context, String str) {
		SpannableString spannableString = new SpannableString(str);

		// Matches a slash followed by one or two non-slash characters, or the shortest bracketed
		// run, so "hi [smile] /ab" yields "[smile]" and "/ab".
		Pattern pattern = Pattern.compile("/[^/]{1,2}|\\[.*?\\]", Pattern.CASE_INSENSITIVE);

		try {
			// Any exception is swallowed, so the caller gets the text with whatever spans were set
			// before the failure.
			insertEmojiSpans(context, spannableString, pattern, 0);
		} catch (Exception e) {
		}

		return spannableString;
	}

	public SpannableStringBuilder applyEmojiSpans(Context context, SpannableStringBuilder spannableStringBuilder) {
		Pattern pattern = Pattern.compile("/[^/]{1,2}|\\[.*?\\]", Pattern.CASE_INSENSITIVE);
		try {
			insertEmojiSpans(context, spannableStringBuilder, pattern, 0);
		} catch (Exception e) {
		}
		return spannableStringBuilder;
	}

	public SpannableString createImageSpannable(Context context, int resourceId, String text) {
		if (TextUtils.isEmpty(text)) {
			return null;
		}
		Bitmap map = BitmapFactory.decodeResource(context.getResources(), resourceId);
		// The picker image is always scaled to 50 by 50 pixels, independent of getEmojiSize.
		Bitmap smallBitmap = Bitmap.createScaledBitmap(map, 50, 50, true);
		ImageSpan imageSpan = new ImageSpan(context, smallBitmap);
		SpannableString spannable = new SpannableString(text);
		spannable.setSpan(imageSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spannable;
	}

	/**
	 * Sets at most one span itself, on the first match starting at or after idx whose code maps to
	 * an existing drawable, then recurses from that match's end and stops its own scan. Each
	 * recursive call re-scans from the start and skips matches before idx.
	 */
	public void insertEmojiSpans(Context context, SpannableString spannableString, Pattern pattern, int idx)
			throws Exception {
		loadEmojiAll(EmojiLoader.readEmojiAllList(context), context);
		Matcher matcher = pattern.matcher(spannableString);

		while (matcher.find()) {
			String value = matcher.group();

			if (matcher.start() < idx) {
				continue;
			}

			String fileName = allEmojiMap.get(value);

			if (TextUtils.isEmpty(fileName)) {
				continue;
			}

			int resId = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
			if (resId == 0) {
				continue;
			}

			Bitmap map = BitmapFactory.decodeResource(context.getResources(), resId);
			Bitmap smallBitmap = Bitmap.createScaledBitmap(map, getEmojiSize(), getEmojiSize(), true);
			CircleBitmapSpan imageSpan = new CircleBitmapSpan(smallBitmap, 2);
			int end = matcher.start() + value.length();

			spannableString.setSpan(imageSpan, matcher.start(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			// Recursion ends once a match reaches the end of the text; each image adds one call
			// level.
			if (end < spannableString.length()) {
				insertEmojiSpans(context, spannableString, pattern, end);
			}

			break;
		}
	}
	/**
	 * Same algorithm as the SpannableString overload, applied in place to a builder.
	 */
	public void insertEmojiSpans(Context context, SpannableStringBuilder spannableStringBuilder, Pattern pattern, int idx)
			throws Exception {
		loadEmojiAll(EmojiLoader.readEmojiAllList(context), context);
		Matcher matcher = pattern.matcher(spannableStringBuilder);

		while (matcher.find()) {
			String value = matcher.group();

			if (matcher.start() < idx) {
				continue;
			}

			String fileName = allEmojiMap.get(value);

			if (TextUtils.isEmpty(fileName)) {
				continue;
			}

			int resId = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
			if (resId == 0) {
				continue;
			}

			Bitmap map = BitmapFactory.decodeResource(context.getResources(), resId);
			Bitmap smallBitmap = Bitmap.createScaledBitmap(map, getEmojiSize(), getEmojiSize(), true);
			CircleBitmapSpan imageSpan = new CircleBitmapSpan(smallBitmap, 2);
			int end = matcher.start() + value.length();

			spannableStringBuilder.setSpan(imageSpan, matcher.start(), end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			if (end < spannableStringBuilder.length()) {
				insertEmojiSpans(context, spannableStringBuilder, pattern, end);
			}

			break;
		}
	}

	public void loadEmojis(Context context) {
		loadEmojiList(EmojiLoader.readEmojiList(context), context);
		loadEmojiAll(EmojiLoader.readEmojiAllList(context), context);
	}

	private void loadEmojiList(List<String> emojiList, Context context) {
		synchronized (this) {
			// Existing pages mean the load already ran, so nothing is added twice.
			if (pages.size() > 0) {
				return;
			}

			if (emojiList == null) {
				return;
			}

			try {
				for (String item : emojiList) {
					// Each line is "file.ext,code"; a line without a comma or a dot throws, which
					// ends the loop and skips page building.
					String[] emojiData = item.split(",");

					String fileName = emojiData[0].substring(0, emojiData[0].lastIndexOf("."));

					// The code is mapped even when no drawable of that name exists, but only found
					// drawables become picker items.
					emojiMap.put(emojiData[1], fileName);

					int resID = context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());

					if (resID != 0) {
						EmojiItem emojiItem = new EmojiItem();
						emojiItem.setResourceId(resID);
						emojiItem.setText(emojiData[1]);
						emojiItem.setName(fileName);
						emojis.add(emojiItem);
					}
				}

				// Integer division truncates and the remainder check adds the partial page: 45
				// emojis give 45/20 = 2 plus 1 for the 5 left over, so 3 pages; 0 emojis give
				// none.
				int pageCount = (int) Math.ceil(emojis.size() / pageSize);
				if (emojis.size() % pageSize != 0) {
					pageCount += 1;
				}

				for (int i = 0; i < pageCount; ++i) {
					pages.add(getPage(i));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Unlike loadEmojiList this has no loaded check, so each call re-puts every entry and later
	 * lines with the same code overwrite earlier ones.
	 */
	private synchronized void loadEmojiAll(List<String> emojiAllList, Context context) {
		if (emojiAllList == null) {
			return;
		}

		try {
			for (String item : emojiAllList) {
				String[] emojiData = item.split(",");

				String fileName = emojiData[0].substring(0, emojiData[0].lastIndexOf("."));
				allEmojiMap.put(emojiData[1], fileName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * For page 2 of 45 emojis, indices 40 to 45 give 5 items, 15 empty items pad it to 20, and the
	 * delete key makes 21; every page ends up with pageSize + 1 entries.
	 */
	private List<EmojiItem> getPage(int page) {
		int startIndex = page * pageSize;
		int endIndex = startIndex + pageSize;

		if (endIndex > emojis.size()) {
			endIndex = emojis.size();
		}

		List<EmojiItem> list = new ArrayList<EmojiItem>();
		list.addAll(emojis.subList(startIndex, endIndex));

		if (list.size() < pageSize) {
			for (int i = list.size(); i < pageSize; ++i) {
				list.add(new EmojiItem());
			}
		}

		if (list.size() == pageSize) {
			EmojiItem deleteItem = new EmojiItem();
			deleteItem.setResourceId(R.drawable.emoji_item_delete);
			list.add(deleteItem);
		}

		return list;
	}

	/**
	 * Display height times (int)(200 * screenHeight / 1920), divided by 1920 in integer
	 * arithmetic: with both heights at 1280 this is 1280 * 133 / 1920 = 88 pixels.
	 */
	private static int getEmojiSize() {
		return ((WindowManager) Zlapp.getInstance().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() * (int) (200 * (Double.valueOf(Zlapp.screenHeight) / Double.valueOf(1920))) / 1920;
	}
}
