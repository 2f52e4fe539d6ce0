package com.dalvivio.zlapp.untils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text with one part of it shown in the highlight colour.
 */
public class TextSpanUtil {

    private static final int HIGHLIGHT = Color.parseColor("#FF6A00");

    /** text with the first place where part stands coloured; text unchanged when part is absent. */
    public static SpannableString highlight(String text, String part) {
        SpannableString span = new SpannableString(text);
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(HIGHLIGHT), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
