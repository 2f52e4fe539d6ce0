/*
 * Maps a list of FabulousBean.DataBeanX.DataBean entries to rows of the single item_fabulous
 * layout, writing each entry's fields into the row's views in convert.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Context;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.mzoon.fabulous.FabulousBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.List;

public class FabulousAdapter extends SuperBaseAdapter<FabulousBean.DataBeanX.DataBean> {
    /**
     * Kept for ImageLoader, which takes a Context to load the avatar.
     */
    private Context context;

    public FabulousAdapter(Context context, List<FabulousBean.DataBeanX.DataBean> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected int getItemLayoutId(int viewType, FabulousBean.DataBeanX.DataBean data) {
        return R.layout.item_fabulous;
    }

    @Override
    protected void convert(BaseViewHolder holder, FabulousBean.DataBeanX.DataBean data, int position) {
        // A null entry leaves the row's views as they were.
        if (data != null) {
            if (!StringUtils.isEmpty(data.getAvatar())) {
                ImageLoader.loadProductImage(context, data.getAvatar(), (ImageView) holder.getView(R.id.img_avatar), 1);
            }
            // Prefixing "" turns each value into text; a null field therefore shows as the word
            // null.
            holder.setText(R.id.tv_name, "" + data.getRealname());
            holder.setText(R.id.tv_intime, "" + data.getIntime());
            // Only usex 0 and 1 set an icon; any other value leaves iv_sex showing whatever it had
            // before.
            if (data.getUsex() ==0) {
                ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.app_sex0);
            }else if (data.getUsex() ==1) {
                ((ImageView) holder.getView(R.id.iv_sex)).setImageResource(R.mipmap.app_sex1);
            }
            // An age of 25 is shown as "25岁".
            holder.setText(R.id.tv_age, data.getAge() + "岁");
            holder.setText(R.id.tv_xing_zuo, "" + data.getXingzuo());
            holder.setText(R.id.tv_num, "" + data.getNum());
            holder.setText(R.id.tv_qian_ming, "" + data.getQianming());
        }
    }

}
