package com.dalvivio.zlapp.Personalui.allcircle.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Post text folded to MAX_LINES lines, with a "全文"/"收起" switch when it is longer. A tap on the
 * text reports onExpandClick, a long press hands the text to the CopyTextListener.
 */
public class ExpandTextView extends LinearLayout {
    public static final int MAX_LINES = 6;

    private TextView contentText;
    private TextView switchText;
    private boolean expand;
    private ExpandStatusListener expandStatusListener;
    private CopyTextListener copyTextListener;

    public ExpandTextView(Context context) {
        super(context);
        init();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        contentText = new TextView(getContext());
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        addView(contentText);
        switchText = new TextView(getContext());
        switchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        switchText.setTextColor(Color.rgb(0x57, 0x6b, 0x95));
        switchText.setVisibility(GONE);
        addView(switchText);

        switchText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpand(!expand);
                if (expandStatusListener != null) {
                    expandStatusListener.onExpandChanged(expand);
                }
            }
        });
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandStatusListener != null) {
                    expandStatusListener.onExpandClick();
                }
            }
        });
        contentText.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (copyTextListener != null) {
                    copyTextListener.onCopy(v, contentText.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    public void setText(CharSequence text) {
        contentText.setText(text);
        contentText.post(new Runnable() {
            @Override
            public void run() {
                updateLines();
            }
        });
        updateLines();
    }

    public CharSequence getText() {
        return contentText.getText();
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        updateLines();
    }

    public boolean isExpand() {
        return expand;
    }

    private void updateLines() {
        contentText.setMaxLines(expand ? Integer.MAX_VALUE : MAX_LINES);
        boolean longText = contentText.getLineCount() > MAX_LINES;
        switchText.setVisibility(longText ? VISIBLE : GONE);
        switchText.setText(expand ? "收起" : "全文");
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }

    public void setExpandStatusListener1(CopyTextListener listener) {
        this.copyTextListener = listener;
    }

    public interface ExpandStatusListener {
        void onExpandChanged(boolean isExpanded);

        void onExpandClick();
    }

    public interface CopyTextListener {
        void onCopy(View v, String value);
    }
}
