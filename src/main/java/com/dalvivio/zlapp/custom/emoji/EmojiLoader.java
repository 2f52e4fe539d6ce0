/*
 * Reads the two emoji asset lists, "emoji" for the picker and "emojiall" for rendering, as UTF-8
 * text one line per entry, returning null when the asset cannot be opened or read.
 */
package com.dalvivio.zlapp.custom.emoji;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class EmojiLoader {
	public static List<String> readEmojiList(Context context) {
		try {
			List<String> emojiList = new ArrayList<String>();
			InputStream is = context.getResources().getAssets().open("emoji");
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

			String line;

			while ((line = reader.readLine()) != null) {
				// Lines are kept exactly as read, blank ones included; EmojiManager splits each
				// one on a comma later.
				emojiList.add(line);
			}

			return emojiList;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static List<String> readEmojiAllList(Context context) {
		try {
			List<String> emojiAllList = new ArrayList<String>();
			InputStream is = context.getResources().getAssets().open("emojiall");
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

				String line;

				while ((line = reader.readLine()) != null) {
					emojiAllList.add(line);
				}

				return emojiAllList;
			} finally {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
