package com.dalvivio.zlapp.custom.emoji.emotin.utils;

import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.emoji.EmojiManager;

import java.util.Map;

/**
 * Emoji sets of the emotion panel: the text code of each emoji (such as "[微笑]") to its drawable
 * name, in panel order, as EmojiManager reads them from the emoji asset list.
 */
public class EmojiMap {

    /** The panel's classic emoji set. */
    public static final int TYPE_CLASSIC = 1;

    public static Map<String, String> getEmojiMap(int type) {
        if (EmojiManager.INSTANCE.emojiMap.isEmpty()) {
            EmojiManager.INSTANCE.loadEmojis(Zlapp.getInstance());
        }
        return EmojiManager.INSTANCE.emojiMap;
    }

    /** Drawable id of an emoji code, or 0 when the set has no such emoji. */
    public static int getEmojiRes(android.content.Context context, int type, String code) {
        String name = getEmojiMap(type).get(code);
        return name == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
