package com.dalvivio.zlapp.Personalui.allcircle.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvivio.zlapp.bean.mzoon.zoon.MzoonBean;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post. One picture is a single child ImageView; more pictures are rows (one
 * LinearLayout each) of up to three thumbnails. Clicks report the picture's index in the list.
 */
public class MultiImageView extends LinearLayout {
    private static final int PER_ROW = 3;

    private List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> list = new ArrayList<>();
    private ImageClickListener onItemClickListener;
    private ImageLongClickListener onItemLongClickListener;

    public MultiImageView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(ImageClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemlongClickListener(ImageLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setList(List<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean> list) {
        this.list = list == null ? new ArrayList<MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean>() : list;
        removeAllViews();
        if (this.list.isEmpty()) {
            return;
        }
        int width = getResources().getDisplayMetrics().widthPixels;
        if (this.list.size() == 1) {
            addView(makeImage(0, width / 2));
            return;
        }
        int size = (width - dp(60)) / PER_ROW;
        LinearLayout row = null;
        for (int i = 0; i < this.list.size(); i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row);
            }
            row.addView(makeImage(i, size));
        }
    }

    private ImageView makeImage(final int position, int size) {
        ImageView imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(size, size);
        params.setMargins(0, 0, dp(4), dp(4));
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        MzoonBean.DataBean.KongjianLogBean.LogInfoBean.PicsStrBean bean = list.get(position);
        String url = bean.getThumb() == null || bean.getThumb().length() == 0 ? bean.getUrl() : bean.getThumb();
        ImageLoader.loadImageSource(url, getContext(), imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        imageView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(v, position);
                    return true;
                }
                return false;
            }
        });
        return imageView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface ImageClickListener {
        void onItemClick(View view, int position);
    }

    public interface ImageLongClickListener {
        void onItemLongClick(View view, int position);
    }
}
