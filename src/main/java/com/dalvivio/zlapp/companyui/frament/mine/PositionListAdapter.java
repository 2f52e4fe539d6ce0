/*
 * Renders each position row of a recycler list. convert first picks a green palette with the s1
 * icon set for rows whose is_stop is "1", and black text with the 0 icon set for the rest. It then
 * writes the job name and its view, favourite, share and send counts, shortening any count longer
 * than three characters to thousands with a "k" suffix. The adapter holds the list given to its
 * constructor, and getItemLayoutId gives every row the same layout.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Context;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.Manage.PositionManageBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class PositionListAdapter extends SuperBaseAdapter<PositionManageBean.DataBeanX.DataBean> {

    /**
     * Used to resolve colour resources in convert.
     */
    private Context context;

    /**
     * Callback that takes the row position and its item; setListener stores the one implementation
     * in listener.
     */
    interface OnItemActionListener {
        void onItemAction(int position, PositionManageBean.DataBeanX.DataBean item);
    }

    PositionListAdapter.OnItemActionListener listener;

    public PositionListAdapter(Context context, List<PositionManageBean.DataBeanX.DataBean> list) {
        super(context, list);
        this.context = context;
    }

    public void setListener(PositionListAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PositionManageBean.DataBeanX.DataBean item, int position) {
        PositionManageBean.DataBeanX.DataBean dataBean = item;

        // Each branch sets all five text colours and all four icons, so a recycled view keeps
        // nothing from the item it showed before.
        if (item.getIs_stop().equals("1")) {
            viewHolder.setTextColor(R.id.tv_job_name, context.getResources().getColor(R.color.text_green_shallow));
            viewHolder.setTextColor(R.id.tv_job_view, context.getResources().getColor(R.color.text_green_shallow));
            viewHolder.setTextColor(R.id.tv_job_fav, context.getResources().getColor(R.color.text_green_shallow));
            viewHolder.setTextColor(R.id.tv_job_send, context.getResources().getColor(R.color.text_green_shallow));
            viewHolder.setTextColor(R.id.tv_job_share, context.getResources().getColor(R.color.text_green_shallow));
            viewHolder.setImageResource(R.id.img_job_share, R.mipmap.app_shows1);
            viewHolder.setImageResource(R.id.img_job_view, R.mipmap.app_scanneds1);
            viewHolder.setImageResource(R.id.img_job_fav, R.mipmap.app_favs1);
            viewHolder.setImageResource(R.id.img_job_send, R.mipmap.app_delivs1);

        } else {
            viewHolder.setTextColor(R.id.tv_job_name, context.getResources().getColor(R.color.black));
            viewHolder.setTextColor(R.id.tv_job_view, context.getResources().getColor(R.color.black1));
            viewHolder.setTextColor(R.id.tv_job_fav, context.getResources().getColor(R.color.black1));
            viewHolder.setTextColor(R.id.tv_job_send, context.getResources().getColor(R.color.black1));
            viewHolder.setTextColor(R.id.tv_job_share, context.getResources().getColor(R.color.black1));
            viewHolder.setImageResource(R.id.img_job_view, R.mipmap.app_scanneds0);
            viewHolder.setImageResource(R.id.img_job_fav, R.mipmap.app_favs);
            viewHolder.setImageResource(R.id.img_job_share, R.mipmap.app_shows0);
            viewHolder.setImageResource(R.id.img_job_send, R.mipmap.app_delivs0);
        }

        if (dataBean != null) {
            viewHolder.setText(R.id.tv_job_name, dataBean.getJob_name());
            //浏览
            viewHolder.setText(R.id.tv_job_view, dataBean.getJob_uv() + "");
            // The pattern prints at least one integer digit and exactly two decimals.
            DecimalFormat df = new DecimalFormat("##################0.00");
            viewHolder.setText(R.id.tv_job_fav, dataBean.getJob_fav() + "");
            viewHolder.setText(R.id.tv_job_share, dataBean.getJob_share() + "");
            //投递简历
            viewHolder.setText(R.id.tv_job_send, dataBean.getJob_send() + "");
            // The raw counts are written first, so they stay on screen if parsing fails. The
            // length test counts characters, so "999" is kept while "1234" becomes 1.234 and shows
            // as "1.23k".
            try {
                if (dataBean.getJob_uv().length() > 3) {
                    viewHolder.setText(R.id.tv_job_view, df.format(Double.parseDouble(dataBean.getJob_uv()) / (double) 1000) + "k");
                }
                if (dataBean.getJob_fav().length() > 3) {
                    viewHolder.setText(R.id.tv_job_fav, df.format(Double.parseDouble(dataBean.getJob_fav()) / (double) 1000) + "k");
                }
                if (dataBean.getJob_share().length() > 3) {
                    viewHolder.setText(R.id.tv_job_share, df.format(Double.parseDouble(dataBean.getJob_share()) / (double) 1000) + "k");
                }
                if (dataBean.getJob_send().length() > 3) {
                    viewHolder.setText(R.id.tv_job_send, df.format(Double.parseDouble(dataBean.getJob_send()) / (double) 1000) + "k");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    protected int getItemLayoutId(int position, PositionManageBean.DataBeanX.DataBean dataBean) {
        // Same layout for every position and item.
        return R.layout.item_cui_position_sharelist;
    }
}
