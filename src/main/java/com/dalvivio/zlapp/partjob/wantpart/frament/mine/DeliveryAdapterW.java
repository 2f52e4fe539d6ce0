package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.WPART.mine.deliver.DeliverWBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.List;

/**
 * Rows of the part-time jobs the seeker has applied to: the job's poster, title, pay, class, place,
 * company and the time of the application, in the row layout of the part-time job list.
 */
public class DeliveryAdapterW extends SuperBaseAdapter<DeliverWBean.DataBeanX.DataBean> {

    public DeliveryAdapterW(Context context, List<DeliverWBean.DataBeanX.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected int getItemLayoutId(int position, DeliverWBean.DataBeanX.DataBean item) {
        return R.layout.item_wpart_curritemtop;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliverWBean.DataBeanX.DataBean item, int pos) {
        // The list row layout also holds the banner, search and ad views of the job list's first row.
        holder.getView(R.id.view_llt).setVisibility(View.GONE);
        holder.getView(R.id.rl_search).setVisibility(View.GONE);
        holder.getView(R.id.img_guanggao).setVisibility(View.GONE);
        DeliverWBean.DataBeanX.DataBean.JobBoxBean box = item.getJob_box();
        if (box == null || box.getJob_info() == null) {
            holder.getView(R.id.count_llt).setVisibility(View.GONE);
            return;
        }
        holder.getView(R.id.count_llt).setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(box.getAvatar())) {
            ImageLoader.loadProductImageTransform(context, box.getAvatar(), (ImageView) holder.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
        } else {
            ((ImageView) holder.getView(R.id.img_avatar)).setImageResource(R.mipmap.app_icon);
        }
        holder.setText(R.id.tv_name, box.getRealname());
        holder.setText(R.id.tv_title, box.getJob_info().getTitle() + "");
        holder.setText(R.id.money_tv, box.getJob_info().getW_pay());
        holder.setText(R.id.class_tv, box.getJob_info().getClass_name());
        holder.setText(R.id.tv_work_area, box.getJob_info().getAdd_str());
        holder.setText(R.id.tv_work_year, box.getJob_info().getIs_changqi() == 1 ? "时间范围" : "长期接受报名");
        holder.setText(R.id.gongsi_tv, box.getJob_info().getC_name());
        holder.setText(R.id.time_tv, item.getIntime());
    }
}
