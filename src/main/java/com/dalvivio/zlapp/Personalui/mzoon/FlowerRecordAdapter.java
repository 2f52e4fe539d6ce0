/*
 * Renders rows of flower-send records for a SuperBaseAdapter list. Every row uses the
 * item_flower_send layout. convert fills each row with the record's avatar, name and time, then
 * loads the record's flower picture when it has one.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Context;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.mzoon.flower.FlowerRecordBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.List;

public class FlowerRecordAdapter extends SuperBaseAdapter<FlowerRecordBean.DataBeanX.DataBean> {
    /**
     * Kept here because convert passes it to ImageLoader.
     */
    private Context context;

    public FlowerRecordAdapter(Context context, List<FlowerRecordBean.DataBeanX.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FlowerRecordBean.DataBeanX.DataBean item, int position) {

        if (!StringUtils.isEmpty((CharSequence) item.getAvatar())) {
            ImageLoader.loadProductImage(context, item.getAvatar(), (ImageView) holder.getView(R.id.img_avatar), 1);
        }

        // The "" prefix turns null values into the text "null" rather than throwing.
        holder.setText(R.id.tv_name, "" + item.getRealname());
        holder.setText(R.id.tv_time, "" + item.getUptime());

        if (!StringUtils.isEmpty((CharSequence) item.getF_pic())) {
            // The f_pic image goes into the same img_avatar view as the avatar above and is
            // requested after it, so when both are non-empty, both loads target one view.
            ImageLoader.loadImageNoMemory(item.getF_pic(), context, (ImageView) holder.getView(R.id.img_avatar));
        }

    }

    @Override
    protected int getItemViewLayoutId(int position, FlowerRecordBean.DataBeanX.DataBean item) {
        // The same layout is returned for every position, so this list has a single row type.
        return R.layout.item_flower_send;
    }

}
