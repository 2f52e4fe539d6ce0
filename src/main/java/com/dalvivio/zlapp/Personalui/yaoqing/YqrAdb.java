/*
 * Lists invitation records, one row per DataBean. Each row shows a time-and-count line and a
 * nested CustomListview of that record's log_list entries, with name, time, coloured status and
 * avatar. For a log entry with status 10, tapping its reason area toggles the entry's zts flag and
 * refreshes the nested list, which shows or hides the detail text and swaps the icon. The toggle
 * is stored on the data bean, not on the view, so it stays correct when rows are recycled.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.bean.yqmessage.YqrBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

import java.util.List;

public class YqrAdb extends SuperBaseAdapter<YqrBean.DataBeanX.DataBean> {
    /**
     * Kept for inflating nested rows and reading colours and drawables inside the nested adapter.
     */
    private Context context;

    public YqrAdb(Context context, List<YqrBean.DataBeanX.DataBean> data) {
        super(context, data);
        this.context = context;
    }

    public RefreshListener getListener() {
        return listener;
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    RefreshListener listener;

    @Override
    protected int getItemLayoutId(int viewType, YqrBean.DataBeanX.DataBean contract) {
        // Every row uses the same layout, whatever viewType or item is passed.
        return R.layout.item_of_yqhlist;
    }

    @Override
    protected void convert(BaseViewHolder holder, final YqrBean.DataBeanX.DataBean item, int position) {
        TextView tvTimeExchange = holder.getView(R.id.tv_mtime_exchange);
        String time;
        // With zt_count 3 the text ends in "成功  3  位". start points just past 功, and the end
        // argument is the index of the final 位, so colorRange colours the part in between that
        // holds the count.
        time = item
                .getTime_str() + "邀请好友: 成功  " + item.getZt_count() + "  位";

        int start = time.indexOf("功") + 1;
        tvTimeExchange.setText(AppUtils.colorRange(time, start, time.length() - 1, "#f0c133"));


        CustomListview customlistview = holder.getView(R.id.customlist);

        final List<YqrBean.DataBeanX.DataBean.LogListBean> itemsb = item.getLog_list();
        // A new nested adapter is built on every bind, and its getView reuses convertView through
        // the tag holding a ViewHolder.
        final BaseListAdapter2 adb = new BaseListAdapter2(context, itemsb) {
            ViewHolder viewHolder = null;
            YqrBean.DataBeanX.DataBean.LogListBean logBean;

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_yqhlist_item, null);
                    viewHolder = new ViewHolder(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Both views are reset to GONE first because a recycled row may still show them
                // from an earlier status-10 entry.
                viewHolder.tv_yuanyin.setVisibility(View.GONE);
                viewHolder.tv_deatil.setVisibility(View.GONE);
                logBean = (YqrBean.DataBeanX.DataBean.LogListBean) items.get(position);
                viewHolder.tvTitleExchange.setText(logBean.getRealname());
                viewHolder.tvTimeExchange.setText(logBean.getIntime());
                // zt 0 shows 审核中 in orange and 1 shows 成功. 5 shows 完善中 and 10 shows 未通过 with a
                // reason row, and any other value shows 未通过 in red. Placing default before cases 5
                // and 10 does not change which case matches.
                switch (logBean.getZt()) {
                    case 0:
                        viewHolder.tvSpentExchange.setTextColor(context.getResources().getColor(R.color.orange));
                        viewHolder.tvSpentExchange.setText("审核中");
                        break;
                    case 1:
                        viewHolder.tvSpentExchange.setTextColor(context.getResources().getColor(R.color.base_title_bg));
                        viewHolder.tvSpentExchange.setText("成功");
                        break;


                    default:
                        viewHolder.tvSpentExchange.setTextColor(context.getResources().getColor(R.color.red));
                        viewHolder.tvSpentExchange.setText("未通过");
                        break;
                    case 5:
                        viewHolder.tvSpentExchange.setTextColor(context.getResources().getColor(R.color.red));
                        viewHolder.tvSpentExchange.setText("完善中");
                        break;
                    case 10:
                        viewHolder.tvSpentExchange.setTextColor(context.getResources().getColor(R.color.red));
                        viewHolder.tvSpentExchange.setText("未通过");
                        viewHolder.tv_yuanyin.setVisibility(View.VISIBLE);
                        // zts 1 shows the detail text with the app_why1 icon. Any other value
                        // hides it and shows app_why0.
                        if (1 == logBean.getZts()) {
                            viewHolder.tv_deatil.setVisibility(View.VISIBLE);

                            viewHolder.tv_yuanyin.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.app_why1), null);
                        } else {
                            viewHolder.tv_deatil.setVisibility(View.GONE);

                            viewHolder.tv_yuanyin.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.app_why0), null);

                        }
                        viewHolder.tv_deatil.setText(logBean.getSh_txt());
                        // Hands the row position to itemListener, which is the toggle listener
                        // registered on this adapter further down.
                        viewHolder.llt_yuanyin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemListener != null)
                                    itemListener.onItemClick(position);
                            }
                        });
                        break;
                }
                // Loads the avatar only when it is non-null and non-empty, and otherwise falls
                // back to the app icon.
                if (logBean.getAvatar() != null && !StringUtils.isEmpty((CharSequence) logBean.getAvatar())) {
                    ImageLoader.loadProductImage(context, logBean.getAvatar(), viewHolder.image, 1);
                } else {
                    viewHolder.image.setImageResource(R.mipmap.app_icon);
                }
                return convertView;
            }
        };
        customlistview.setAdapter(adb);

        adb.setItemListener(new BaseListAdapter2.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Flips zts between 0 and 1, and any non-zero value becomes 0.
                // notifyDataSetChanged then rebinds the nested rows so getView shows the new
                // state.
                if (item.getLog_list().get(position).getZts() == 0)
                    item.getLog_list().get(position).setZts(1);
                else {
                    item.getLog_list().get(position).setZts(0);
                }
                adb.notifyDataSetChanged();
            }
        });
    }


    /**
     * Holds the views of one nested log row. ButterKnife fills the fields in the constructor
     * through YqrAdb$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title_exchange)
        TextView tvTitleExchange;
        @BindView(R.id.tv_time_exchange)
        TextView tvTimeExchange;
        @BindView(R.id.tv_spent_exchange)
        TextView tvSpentExchange;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.tv_yuanyin)
        TextView tv_yuanyin;
        @BindView(R.id.llt_yuanyin)
        LinearLayout llt_yuanyin;
        @BindView(R.id.tv_deatil)
        TextView tv_deatil;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    interface RefreshListener {
        void onRefresh();
    }

}
