/*
 * Adapter for the article list. Every row uses item_of_msgnotice and shows one DataBean's title,
 * summary and time. When the bean has a picture, it is loaded into the row's image view.
 */
package com.dalvivio.zlapp.companyui.frament.explore;

import android.content.Context;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.zhaopinbaodian.Zpbdbean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class ZpbdAdapter extends SuperBaseAdapter<Zpbdbean.DataBeanX.DataBean> {
    /**
     * Kept because convert needs a Context for ImageLoader.
     */
    private Context context;

    public ZpbdAdapter(Context context,List<Zpbdbean.DataBeanX.DataBean> data) {
        super(context,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Zpbdbean.DataBeanX.DataBean item, int position) {
        holder.setText(R.id.tv_of_title_msgnotice, item.getTitle());
        holder.setText(R.id.tv_of_detail_msgnotice, item.getJianjie());
        holder.setText(R.id.tv_of_time_msgnotice,item.getIntime());
        // With no picture the image view is cleared, so a recycled row does not keep the
        // previous item's image.
        if(item.getDefaultpic()!=null){
            ImageLoader.loadImageNoMemory(item.getDefaultpic(),context,(ImageView) holder.getView(R.id.tv_of_img_msgnotice));
        } else {
            ((ImageView) holder.getView(R.id.tv_of_img_msgnotice)).setImageDrawable(null);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType, Zpbdbean.DataBeanX.DataBean item) {
        // One layout for every row, whatever the view type.
        return  R.layout.item_of_msgnotice;
    }
}
