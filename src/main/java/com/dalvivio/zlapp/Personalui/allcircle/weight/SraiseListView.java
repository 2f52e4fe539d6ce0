package com.dalvivio.zlapp.Personalui.allcircle.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvivio.zlapp.bean.mzoon.ShangListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the users who rewarded (打赏) a post.
 */
public class SraiseListView extends NameListView {
    private List<ShangListBean> datas = new ArrayList<>();
    private OnShangItemClickListener onItemClickListener;

    public SraiseListView(Context context) {
        super(context);
    }

    public SraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnShangItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setDatas(List<ShangListBean> datas) {
        this.datas = datas == null ? new ArrayList<ShangListBean>() : datas;
        List<String> names = new ArrayList<>();
        for (ShangListBean bean : this.datas) {
            names.add(bean.getRealname());
        }
        showNames("赏 ", names);
    }

    public List<ShangListBean> getDatas() {
        return datas;
    }

    @Override
    void onNameClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    public interface OnShangItemClickListener {
        void onItemClick(int position);
    }
}
