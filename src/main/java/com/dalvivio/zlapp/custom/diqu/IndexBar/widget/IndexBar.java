package com.dalvivio.zlapp.custom.diqu.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.custom.diqu.IndexBar.model.IndexItem;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Side bar of index letters for a list: touching or dragging over a letter shows it in the hint
 * view and scrolls the list to the first entry filed under it. With the real index on, only the
 * tags that the data has are shown, in data order; otherwise A to Z and #.
 * Its data helper files each entry under the first letter of its text's pinyin and sorts them.
 */
public class IndexBar extends View {

    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>();
    private final DataHelper dataHelper = new DataHelper();
    private List<? extends IndexItem> sourceData = new ArrayList<>();
    private boolean realIndex;
    private TextView hintTextView;
    private LinearLayoutManager layoutManager;
    private int headerViewCount;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        Collections.addAll(indexes, ALL);
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    public IndexBar setRealIndexEnabled(boolean realIndex) {
        this.realIndex = realIndex;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setSourceData(List<? extends IndexItem> sourceData) {
        this.sourceData = sourceData;
        if (realIndex) {
            indexes.clear();
            for (IndexItem item : sourceData) {
                String tag = item.getBaseIndexTag();
                if (tag != null && !indexes.contains(tag)) {
                    indexes.add(tag);
                }
            }
        }
        requestLayout();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            float baseline = getPaddingTop() + cell * i + cell / 2 - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(indexes.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
                int index = (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(indexes.size() - 1, index));
                String tag = indexes.get(index);
                if (hintTextView != null) {
                    hintTextView.setVisibility(VISIBLE);
                    hintTextView.setText(tag);
                }
                scrollTo(tag);
                return true;
            default:
                if (hintTextView != null) {
                    hintTextView.setVisibility(GONE);
                }
                return true;
        }
    }

    private void scrollTo(String tag) {
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < sourceData.size(); i++) {
            if (tag.equals(sourceData.get(i).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }

    /** Files entries under the first letter of their text's pinyin and sorts them by it. */
    public static class DataHelper {

        public void prepareData(List<? extends IndexItem> data) {
            if (data == null) {
                return;
            }
            for (IndexItem item : data) {
                if (item.isNeedToPinyin()) {
                    item.setBaseIndexTag(firstLetter(pinyin(item.getTarget())));
                }
            }
            Collections.sort(data, new Comparator<IndexItem>() {
                @Override
                public int compare(IndexItem a, IndexItem b) {
                    if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                        return a.isNeedToPinyin() == b.isNeedToPinyin() ? 0 : a.isNeedToPinyin() ? 1 : -1;
                    }
                    String tagA = a.getBaseIndexTag();
                    String tagB = b.getBaseIndexTag();
                    if (!tagA.equals(tagB)) {
                        return "#".equals(tagA) ? 1 : "#".equals(tagB) ? -1 : tagA.compareTo(tagB);
                    }
                    return pinyin(a.getTarget()).compareTo(pinyin(b.getTarget()));
                }
            });
        }

        /** The text with each Chinese character replaced by its (first) pinyin, upper case. */
        static String pinyin(String text) {
            if (text == null) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            for (char c : text.toCharArray()) {
                String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
                builder.append(readings != null && readings.length > 0 ? readings[0].replaceAll("[0-9]", "") : String.valueOf(c));
            }
            return builder.toString().toUpperCase(Locale.ROOT);
        }

        static String firstLetter(String pinyin) {
            if (pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z') {
                return "#";
            }
            return pinyin.substring(0, 1);
        }
    }
}
