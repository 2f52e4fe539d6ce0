/*
 * Renders a list of position beans into item_cui_position_list rows, each showing a job name and
 * four counts, and lets the user stop or reopen a position from the row's switch icon. convert
 * picks the row's look from the bean's is_stop value, where "1" means stopped, and then fills in
 * the texts. The switch's click handler swaps the icon and style at once and reports the requested
 * state to the StateChangeListener, which setListener must supply before any tap. The bean itself
 * is not changed here, so is_stop keeps its old value until code outside this class updates it.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.Manage.PositionManageBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class PositionListAdapter extends SuperBaseAdapter<PositionManageBean.DataBeanX.DataBean> {
    /**
     * Called without a null check in the switch handler, so it must be set before the user can tap
     * a switch.
     */
    StateChangeListener listener;
    private Context context;
    private boolean toggled = false;

    public PositionListAdapter(Context context, List<PositionManageBean.DataBeanX.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    public void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemLayoutId(int viewType, PositionManageBean.DataBeanX.DataBean itemData) {
        // One layout for every row, whatever the view type or data.
        return R.layout.item_cui_position_list;
    }


    @Override
    protected void convert(final BaseViewHolder holder, final PositionManageBean.DataBeanX.DataBean bean, int pos) {

        // Both branches set the switch icon and every styled text color and icon, so a recycled
        // row never keeps the previous item's look.
        if (bean.getIs_stop().equals("1")) {
            holder.setImageResource(R.id.switch_job, R.mipmap.app_tclose);
            applyStoppedStyle(holder);
        } else {
            applyNormalStyle(holder);
            holder.setImageResource(R.id.switch_job, R.mipmap.app_topen);
        }

        // A new listener on each bind captures this row's holder and bean, so a tap on a reused
        // view acts on the item it currently shows.
        holder.getView(R.id.switch_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imageView = (ImageView) v;
                // Chooses from is_stop as it is at tap time. A stopped position asks for 0
                // (reopen), and any other value asks for 1 (stop).
                if (bean.getIs_stop().equals("1")) {
                    imageView.setImageResource(R.mipmap.app_topen);
                    listener.onStateChanged(0, bean);
                    applyNormalStyle(holder);
                } else {
                    imageView.setImageResource(R.mipmap.app_tclose);
                    applyStoppedStyle(holder);
                    listener.onStateChanged(1, bean);
                }
                toggled = !toggled;
            }
        });
        if (null != bean) {
            holder.setText(R.id.tv_job_name, bean.getJob_name());
            // Raw counts are written first, so any count not shortened below, including one that
            // fails to parse, still shows its plain value.
            holder.setText(R.id.tv_job_view, bean.getJob_uv() + "");
            // At least one integer digit and exactly two decimals: 1500 / 1000 gives "1.50" and
            // 25000 / 1000 gives "25.00".
            DecimalFormat df = new DecimalFormat("##################0.00");
            holder.setText(R.id.tv_job_fav, bean.getJob_fav() + "");
            holder.setText(R.id.tv_job_share, bean.getJob_share() + "");
            holder.setText(R.id.tv_job_send, bean.getJob_send() + "");
            // Counts with more than three characters are shown in thousands
            try {
                // A length over three means four or more characters, so "999" stays as is and
                // "1000" becomes "1.00k".
                if (bean.getJob_uv().length() > 3) {
                    holder.setText(R.id.tv_job_view, df.format(Double.parseDouble(bean.getJob_uv()) / 1000) + "k");
                }
                if (bean.getJob_fav().length() > 3) {
                    holder.setText(R.id.tv_job_fav, df.format(Double.parseDouble(bean.getJob_fav()) / 1000) + "k");
                }
                if (bean.getJob_share().length() > 3) {
                    holder.setText(R.id.tv_job_share, df.format(Double.parseDouble(bean.getJob_share()) / 1000) + "k");
                }
                if (bean.getJob_send().length() > 3) {
                    holder.setText(R.id.tv_job_send, df.format(Double.parseDouble(bean.getJob_send()) / 1000) + "k");
                }

            } catch (Exception e) {
                // A count that fails to parse ends the block here. The counts after it, in the
                // order views, favorites, shares, sends, keep their raw text.
                e.printStackTrace();
            }
        }


    }

    /**
     * Active look: name in black, counts in black1, and the s0 / plain icon set.
     */
    private void applyNormalStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.tv_job_name, context.getResources().getColor(R.color.black));
        holder.setTextColor(R.id.tv_job_view, context.getResources().getColor(R.color.black1));
        holder.setTextColor(R.id.tv_job_fav, context.getResources().getColor(R.color.black1));
        holder.setTextColor(R.id.tv_job_send, context.getResources().getColor(R.color.black1));
        holder.setTextColor(R.id.tv_job_share, context.getResources().getColor(R.color.black1));

        holder.setImageResource(R.id.img_job_view,R.mipmap.app_scanneds0);
        holder.setImageResource(R.id.img_job_fav,R.mipmap.app_favs);
        holder.setImageResource(R.id.img_job_share,R.mipmap.app_shows0);
        holder.setImageResource(R.id.img_job_send,R.mipmap.app_delivs0);
    }

    /**
     * Stopped look: name and all four counts in text_green_shallow, with the alternate icon set.
     */
    private void applyStoppedStyle(BaseViewHolder holder) {
        holder.setTextColor(R.id.tv_job_name, context.getResources().getColor(R.color.text_green_shallow));
        holder.setTextColor(R.id.tv_job_view, context.getResources().getColor(R.color.text_green_shallow));
        holder.setTextColor(R.id.tv_job_fav, context.getResources().getColor(R.color.text_green_shallow));
        holder.setTextColor(R.id.tv_job_send, context.getResources().getColor(R.color.text_green_shallow));
        holder.setTextColor(R.id.tv_job_share, context.getResources().getColor(R.color.text_green_shallow));

        holder.setImageResource(R.id.img_job_share, R.mipmap.app_shows1);
        holder.setImageResource(R.id.img_job_view, R.mipmap.app_scanneds1);
        holder.setImageResource(R.id.img_job_fav, R.mipmap.app_favs1);
        holder.setImageResource(R.id.img_job_send,R.mipmap.app_delivs1);
    }


    /**
     * switchState is 1 when the user asked to stop the position and 0 when they asked to reopen
     * it. bean is the row's item, not yet changed.
     */
    interface StateChangeListener {
        void onStateChanged(int switchState, PositionManageBean.DataBeanX.DataBean bean);
    }
}
