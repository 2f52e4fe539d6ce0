/*
 * Binds one delivery record to each row of a list. Each row shows the applicant's avatar, name,
 * class, area, years, height and a sex icon, all read from the record's resume_box. The caller
 * passes in the context and the list, so rows show whatever that list holds when the adapter is
 * notified.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine.devlive;

import android.content.Context;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.FPART.mine.deli.DeliBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class DeliveryAdapterJ extends SuperBaseAdapter<DeliBean.DataBeanX.DataBean> {

    /**
     * Kept so convert can pass it to ImageLoader when loading the avatar.
     */
    private Context context;

    public DeliveryAdapterJ(Context context, List<DeliBean.DataBeanX.DataBean> datas) {
        super(context, datas);
        this.context = context;

    }

    @Override
    protected int getItemLayoutId(int position, DeliBean.DataBeanX.DataBean item) {
        // Every position returns the same layout, so the list has one view type and any recycled
        // row can be rebound to any record.
        return R.layout.item_part_delivery;
    }

    @Override
    protected void convert(BaseViewHolder holder, DeliBean.DataBeanX.DataBean bean, int pos) {
        try {
            // The avatar is loaded only when present; with none, the default icon is shown. A null
            // resume_box throws here and the catch leaves the whole row unbound.
            if (bean.getResume_box().getAvatar() != null && !StringUtils.isEmpty(bean.getResume_box().getAvatar()))
                ImageLoader.loadProductImageTransform(context, bean.getResume_box().getAvatar(), (ImageView) holder.getView(R.id.img_avatar), R.mipmap.app_icon, 1);
            else
                ((ImageView) holder.getView(R.id.img_avatar)).setImageResource(R.mipmap.app_icon);

            // Each setText reads resume_box again, so every text field depends on the same
            // non-null resume_box as the avatar check above.
            holder.setText(R.id.tv_name, bean.getResume_box().getRealname());
            holder.setText(R.id.class_tv, bean.getResume_box().getYx_class());
            holder.setText(R.id.tv_work_area, bean.getResume_box().getAdd_str());
            // A unit is appended to the raw number: nianxian 3 shows as "3年", and shengao 170
            // shows as "170cm".
            holder.setText(R.id.tv_work_year, bean.getResume_box().getNianxian() + "年");
            holder.setText(R.id.tv_work_study, bean.getResume_box().getShengao() + "cm");
            // Only usex 1 and 2 set an icon; any other value clears the icon.
            if (bean.getResume_box().getUsex() == 1) {
                ((ImageView) holder.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex0);
            } else if (bean.getResume_box().getUsex() == 2) {
                ((ImageView) holder.getView(R.id.img_sex)).setImageResource(R.mipmap.app_sex1);
            } else {
                ((ImageView) holder.getView(R.id.img_sex)).setImageDrawable(null);
            }
        } catch (Exception e) {
            // Any exception here is only logged. Views not yet set in this call keep whatever they
            // showed before.
            e.printStackTrace();
        }

    }

}
