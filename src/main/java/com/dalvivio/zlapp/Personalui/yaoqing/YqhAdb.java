/*
 * Binds invite-reward records to a recycler list. For each record it shows a header with a time
 * text and the reward amount, and it fills a nested CustomListview with the record's log entries.
 * Each log row shows a name, a time, an amount and an avatar. Amounts are stored in hundredths and
 * formatted with two decimals.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.bean.yqmessage.YqhBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class YqhAdb extends SuperBaseAdapter<YqhBean.DataBeanX.DataBean> {
    /**
     * Kept for the nested adapter, which uses it to inflate row layouts and to load avatars.
     */
    private Context context;

    public YqhAdb(Context context, List<YqhBean.DataBeanX.DataBean> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    protected void bindItem(BaseViewHolder holder, YqhBean.DataBeanX.DataBean item, int i) {
        TextView tvMtimeExchange = (TextView) holder.getView(R.id.tv_mtime_exchange);
        DecimalFormat decimalFormat = new DecimalFormat("##################0.00");
        // With a hongbao of 1234, str is the time text followed by "红包:  12.34  元".
        String str= item.getTime_str() + "红包:  " + decimalFormat.format(item.getHongbao() / 100.0)+"  元";
        // indexOf finds the first colon, so start points just past it, and end is the index of the
        // last character. A colon inside time_str would move start earlier.
        int start = str.indexOf(":") + 1;
        int end = str.length() - 1;
        tvMtimeExchange.setText(AppUtils.colorRange(str,start,end,"#f0c133"));
        CustomListview lvItem = (CustomListview) holder.getView(R.id.customlist);
        // A fresh adapter is built with this record's log list on every bind, so reused item views
        // never keep another record's entries.
        BaseListAdapter2 adapter = new BaseListAdapter2(context, item.getLog_list()) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder1 = null;
                // Inflated rows carry their ViewHolder in the tag. Recycled rows reuse it instead
                // of looking up the views again.
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_of_yqhlist_item, null);
                    holder1 = new ViewHolder(convertView);
                    convertView.setTag(holder1);
                } else {
                    holder1 = (ViewHolder) convertView.getTag();
                }

                // The inner adapter holds its items untyped, so each element is cast back to the
                // log entry type.
                final YqhBean.DataBeanX.DataBean.LogListBean bean = (YqhBean.DataBeanX.DataBean.LogListBean) items.get(position);
                holder1.tvTitleExchange.setText(bean.getRealname() + "");
                holder1.tvTimeExchange.setText(bean.getIntime() + "");
                DecimalFormat decimalFormat = new DecimalFormat("##################0.00");
                // jine is also in hundredths, so 250 is shown as 2.50.
                holder1.tvSpentExchange.setText(decimalFormat.format(bean.getJine() / 100.0)+"");
                ImageLoader.loadProductImage(context,bean.getAvatar(),holder1.image,1);

                return convertView;
            }
        };
        lvItem.setAdapter(adapter);
    }

    @Override
    protected int getItemLayoutId(int viewType, YqhBean.DataBeanX.DataBean item) {
        // Every record uses the same item layout whatever the view type.
        return R.layout.item_of_yqhlist;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title_exchange)
        TextView tvTitleExchange;
        @BindView(R.id.tv_time_exchange)
        TextView tvTimeExchange;
        @BindView(R.id.tv_spent_exchange)
        TextView tvSpentExchange;
        @BindView(R.id.image)
        ImageView image;

        /**
         * ButterKnife.bind fills the four annotated fields from the row view through the matching
         * YqhAdb$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
