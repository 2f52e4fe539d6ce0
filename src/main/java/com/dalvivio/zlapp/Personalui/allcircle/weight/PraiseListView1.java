package com.dalvivio.zlapp.Personalui.allcircle.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvivio.zlapp.bean.mzoon.ZanListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The names of the users who liked a post.
 */
public class PraiseListView1 extends NameListView {
    private List<ZanListBean> datas = new ArrayList<>();
    private OnZanItemClickListener onItemClickListener;

    public PraiseListView1(Context context) {
        super(context);
    }

    public PraiseListView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnZanItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setDatas(List<ZanListBean> datas) {
        this.datas = datas == null ? new ArrayList<ZanListBean>() : datas;
        List<String> names = new ArrayList<>();
        for (ZanListBean bean : this.datas) {
            names.add(bean.getRealname());
        }
        showNames("♥ ", names);
    }

    public List<ZanListBean> getDatas() {
        return datas;
    }

    @Override
    void onNameClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position);
        }
    }

    public interface OnZanItemClickListener {
        void onItemClick(int position);
    }
}
