package com.dalvivio.zlapp.Personalui.setting.sucai;

import android.content.Context;
import android.view.View;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.sucai.SctxtBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.util.List;

/**
 * Quote materials: the text, its writer and its like count, with share, like and copy buttons
 * reported to the TxtActionListener.
 */
public class TxtRecyclerAdapter extends SuperBaseAdapter<SctxtBean.DataBeanX.DataBean> {
    private TxtActionListener listener;

    public TxtRecyclerAdapter(Context context, List<SctxtBean.DataBeanX.DataBean> data) {
        super(context, data);
    }

    public void setListener(TxtActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemLayout(int position, SctxtBean.DataBeanX.DataBean item) {
        return R.layout.item_of_sucaitxt;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SctxtBean.DataBeanX.DataBean item, final int position) {
        holder.setText(R.id.tv_sucaitxt_body, item.getN_body());
        holder.setText(R.id.tv_sucaitxt_writer, "— " + item.getN_writer());
        holder.setText(R.id.tv_sucaitxt_like, (item.getIs_vouvh() == 1 ? "已赞 " : "赞 ") + item.getVouch());
        holder.setOnClickListener(R.id.tv_sucaitxt_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare(v, item, position);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_sucaitxt_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLike(v, item, position);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_sucaitxt_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCopy(v, item);
                }
            }
        });
    }
}
