package com.dalvivio.zlapp.Personalui.allcircle.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.bean.mzoon.PinglunListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments under a post, one row per comment ("name: text"), in list order, so child i is
 * comment i. With setShowMore a last row "查看全部N条评论" follows; tapping it reports position -999.
 */
public class CommentListView extends LinearLayout {
    public static final int SHOW_MORE = -999;
    private static final int NAME_COLOR = Color.rgb(0x57, 0x6b, 0x95);

    private List<PinglunListBean> datas = new ArrayList<>();
    private OnCommentClickListener onItemClickListener;
    private OnCommentLongClickListener onItemLongClickListener;
    private boolean showMore;
    private int total;

    public CommentListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnCommentClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnCommentLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    /**
     * Whether the "show all" row follows the comments; total is the count it names.
     */
    public void setShowMore(boolean showMore, int total) {
        this.showMore = showMore;
        this.total = total;
    }

    public void setDatas(List<PinglunListBean> datas) {
        this.datas = datas == null ? new ArrayList<PinglunListBean>() : datas;
        refresh();
    }

    public List<PinglunListBean> getDatas() {
        return datas;
    }

    /**
     * Rebuilds the rows from the current list (also under the adapter name notifyDataSetChanged).
     */
    public void notifyDataSetChanged() {
        refresh();
    }

    /**
     * Rebuilds the rows from the current list.
     */
    public void refresh() {
        removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            addView(makeRow(i, datas.get(i)));
        }
        if (showMore) {
            TextView more = newText();
            more.setText("查看全部" + total + "条评论");
            more.setTextColor(NAME_COLOR);
            more.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(SHOW_MORE);
                    }
                }
            });
            addView(more);
        }
    }

    private View makeRow(final int position, PinglunListBean bean) {
        TextView row = newText();
        String name = bean.getRealname() == null ? "" : bean.getRealname();
        SpannableStringBuilder text = new SpannableStringBuilder(name);
        text.setSpan(new ForegroundColorSpan(NAME_COLOR), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(": ").append(bean.getN_body() == null ? "" : bean.getN_body());
        row.setText(text);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        row.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, position);
                    return true;
                }
                return false;
            }
        });
        return row;
    }

    private TextView newText() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        textView.setPadding(0, pad, 0, pad);
        return textView;
    }

    public interface OnCommentClickListener {
        void onItemClick(int position);
    }

    public interface OnCommentLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
