package com.dalvivio.zlapp.Personalui.allcircle.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the like and reward rows: the users' names after a leading mark, separated by commas;
 * tapping a name reports its position to onNameClick.
 */
abstract class NameListView extends TextView {
    private static final int NAME_COLOR = Color.rgb(0x57, 0x6b, 0x95);

    NameListView(Context context) {
        super(context);
    }

    NameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void showNames(String mark, List<String> names) {
        SpannableStringBuilder text = new SpannableStringBuilder(mark);
        for (int i = 0; i < names.size(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            final int position = i;
            int start = text.length();
            text.append(names.get(i) == null ? "" : names.get(i));
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onNameClick(position);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(NAME_COLOR);
                    ds.setUnderlineText(false);
                }
            }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    abstract void onNameClick(int position);
}
