/*
 * Supplies rows for a list of job positions, each showing a job name, four counters and an
 * open/stopped switch icon. getView reuses a recycled row's holder stored in its tag, then
 * bindView paints the row in the stopped or active style according to the item's stop flag. It
 * also fills the counters, shortening long ones to thousands. Tapping the switch flips the row's
 * style and icon at once and reports the requested status to the listener given to setListener.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.Manage.PositionManageBean;

import java.text.DecimalFormat;
import java.util.List;

public class PositionListAdapterList extends BaseListAdapter<PositionManageBean.DataBeanX.DataBean> {

    private Context context2;
    /**
     * 是否需要切換
     */
    private boolean toggled = false;

    OnStopSwitchListener listener;
    List<PositionManageBean.DataBeanX.DataBean> positions;

    public PositionListAdapterList(Context context, List<PositionManageBean.DataBeanX.DataBean> list) {
        super(context);
        context2 = context;
        positions = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent; the holder is created once per row view and cached in its
            // tag so recycled views skip the id lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cui_position_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, items.get(position), position);
        return convertView;
    }

    /**
     * Must be called before the user taps any switch, since the click handler calls the listener
     * directly.
     */
    public void setListener(OnStopSwitchListener listener) {
        this.listener = listener;
    }

    protected void bindView(final ViewHolder holder, final PositionManageBean.DataBeanX.DataBean data, final int position) {

        // Only the string "1" counts as stopped; any other value, including empty, gets the active
        // style and the open icon.
        if (data.getIs_stop().equals("1")) {//停招的职位
            holder.setImage(R.id.switch_job, R.mipmap.app_tclose);

            setStoppedStyle(holder);
        } else {
            setActiveStyle(holder);
            holder.setImage(R.id.switch_job, R.mipmap.app_topen);
        }
        // A new click listener is set on every bind, replacing the recycled row's one, so the
        // closure refers to this row's data and holder.
        holder.findView(R.id.switch_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView switchJob = (ImageView) v;
                /*处理点击效果*/
                if (data.getIs_stop().equals("1")) {//停招的
                    switchJob.setImageResource(R.mipmap.app_topen);
                    listener.onStatusChanged(0, data);
                    setActiveStyle(holder);

                } else {//招聘中
                    switchJob.setImageResource(R.mipmap.app_tclose);
                    setStoppedStyle(holder);
                    listener.onStatusChanged(1, data);
                }
                toggled = !toggled;
            }
        });


        if (data != null) {
            // Raw counter text is set first so that a value the try block cannot shorten still
            // shows.
            holder.setText2(R.id.tv_job_name, data.getJob_name());
            holder.setText2(R.id.tv_job_view, data.getJob_uv() + "");
            // Keeps exactly two decimals with no grouping, e.g. "1500" divided by 1000 is 1.5 and
            // shows as "1.50k".
            DecimalFormat df = new DecimalFormat("##################0.00");
            holder.setText2(R.id.tv_job_fav, data.getJob_fav() + "");
            holder.setText2(R.id.tv_job_share, data.getJob_share() + "");
            holder.setText2(R.id.tv_job_send, data.getJob_send() + "");

            //浏览：
            try {
                // Only strings longer than three characters are shortened, so "999" stays as is
                // and "1000" becomes "1.00k".
                if (data.getJob_uv().length() > 3) {
                    holder.setText2(R.id.tv_job_view, df.format(Double.parseDouble(data.getJob_uv()) / 1000) + "k");
                }
                //收藏：
                if (data.getJob_fav().length() > 3) {
                    holder.setText2(R.id.tv_job_fav, df.format(Double.parseDouble(data.getJob_fav()) / 1000) + "k");
                }
                //分享：
                if (data.getJob_share().length() > 3) {
                    holder.setText2(R.id.tv_job_share, df.format(Double.parseDouble(data.getJob_share()) / 1000) + "k");
                }
                //投递：
                if (data.getJob_send().length() > 3) {
                    holder.setText2(R.id.tv_job_send, df.format(Double.parseDouble(data.getJob_send()) / 1000) + "k");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 设置为活动状态的样式
     */
    private void setActiveStyle(ViewHolder holder) {
        /*恢复到本来的样式*/
        holder.setTextColor2(R.id.tv_job_name, context2.getResources().getColor(R.color.black));
        holder.setTextColor2(R.id.tv_job_view, context2.getResources().getColor(R.color.black1));
        holder.setTextColor2(R.id.tv_job_fav, context2.getResources().getColor(R.color.black1));
        holder.setTextColor2(R.id.tv_job_send, context2.getResources().getColor(R.color.black1));
        holder.setTextColor2(R.id.tv_job_share, context2.getResources().getColor(R.color.black1));

        holder.setImage(R.id.img_job_view, R.mipmap.app_scanneds0);
        holder.setImage(R.id.img_job_fav, R.mipmap.app_favs);
        holder.setImage(R.id.img_job_share, R.mipmap.app_shows0);
        holder.setImage(R.id.img_job_send, R.mipmap.app_delivs0);
    }

    /**
     * Sets the same five text colours and four icons as setActiveStyle, so a recycled row never
     * keeps part of the other state's look.
     */
    private void setStoppedStyle(ViewHolder holder) {
        /*设置颜色*/
        holder.setTextColor2(R.id.tv_job_name, context2.getResources().getColor(R.color.text_green_shallow));
        holder.setTextColor2(R.id.tv_job_view, context2.getResources().getColor(R.color.text_green_shallow));
        holder.setTextColor2(R.id.tv_job_fav, context2.getResources().getColor(R.color.text_green_shallow));
        holder.setTextColor2(R.id.tv_job_send, context2.getResources().getColor(R.color.text_green_shallow));
        holder.setTextColor2(R.id.tv_job_share, context2.getResources().getColor(R.color.text_green_shallow));
        holder.setImage(R.id.img_job_share, R.mipmap.app_shows1);
        holder.setImage(R.id.img_job_view, R.mipmap.app_scanneds1);
        holder.setImage(R.id.img_job_fav, R.mipmap.app_favs1);
        holder.setImage(R.id.img_job_send, R.mipmap.app_delivs1);

    }

    /**
     * 状态改变监听
     */
     interface OnStopSwitchListener {
        /**
         * status is 0 when a stopped position is reopened and 1 when an active one is stopped;
         * data is the tapped row's own item.
         */
        void onStatusChanged(int status, PositionManageBean.DataBeanX.DataBean data);
    }


    /**
     * The set and find helpers look views up by id in itemView rather than using the bound fields.
     */
    static class ViewHolder {
        @BindView(R.id.tv_job_name)
        TextView tvJobName;
        @BindView(R.id.img_job_view)
        ImageView imgJobView;
        @BindView(R.id.tv_job_view)
        TextView tvJobView;
        @BindView(R.id.img_job_fav)
        ImageView imgJobFav;
        @BindView(R.id.tv_job_fav)
        TextView tvJobFav;
        @BindView(R.id.img_job_share)
        ImageView imgJobShare;
        @BindView(R.id.tv_job_share)
        TextView tvJobShare;
        @BindView(R.id.img_job_send)
        ImageView imgJobSend;
        @BindView(R.id.tv_job_send)
        TextView tvJobSend;
        @BindView(R.id.switch_job)
        ImageView switchJob;
        View itemView;

        ViewHolder(View view) {
            itemView = view;
            // Fills the annotated fields through the generated binding, which fails if the layout
            // lacks any of them.
            ButterKnife.bind(this, view);
        }

        public ViewHolder setImage(int viewId, int resourceId) {
            ((ImageView) findView(viewId)).setImageResource(resourceId);
            return this;
        }

        public ViewHolder setTextColor2(int viewId, int color) {
            ((TextView) findView(viewId)).setTextColor(color);
            return this;
        }

        public ViewHolder setText2(int viewId, CharSequence text) {
            ((TextView) findView(viewId)).setText(text);
            return this;
        }

        public <TView extends View> TView findView(int viewId) {
            // Unchecked cast: an id of another view type fails with ClassCastException where the
            // caller uses the result, and an id absent from the row gives null.
            return (TView) itemView.findViewById(viewId);
        }
    }

}
