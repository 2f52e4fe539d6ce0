/*
 * Binds each article row: title, time and image are filled from the bean on every bind. Titles of
 * items whose is_vouch equals 1 are drawn 18sp bold; all others are 16sp, regular and black. Every
 * row uses the same layout.
 */
package com.dalvivio.zlapp.Personalui.allcircle.wenzhang;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.circle.WenzhangBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class WzAdpander extends SuperBaseAdapter<WenzhangBean.DataBeanX.DataBean> {

    public WzAdpander(Context context, List<WenzhangBean.DataBeanX.DataBean> list) {
        super(context, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, WenzhangBean.DataBeanX.DataBean item, int position) {
        //vouch 置顶
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_time, item.getIntime());
        // The trailing 1 and 4 are passed through unchanged to the image loader.
        ImageLoader.loadProductImageCustom(context, item.getDefaultpic(), (ImageView) holder.getView(R.id.iv_img), 1, 4);
        //置顶的属性
        if (1 == (item.getIs_vouch())) {
            ((TextView) holder.getView(R.id.tv_title)).setTextSize(18);
            ((TextView) holder.getView(R.id.tv_title)).setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            ((TextView) holder.getView(R.id.tv_title)).setTextSize(16);
            ((TextView) holder.getView(R.id.tv_title)).setTextColor(context.getResources().getColor(R.color.black));
            ((TextView) holder.getView(R.id.tv_title)).setTypeface(Typeface.DEFAULT);
        }

    }

    @Override
    protected int getItemLayoutId(int viewType, WenzhangBean.DataBeanX.DataBean variable) {
        // Ignores viewType and the item, so every row uses one layout.
        return R.layout.item_of_wenzhanglist;
    }

}
