/*
 * Binds one record row: the time, the price formatted to two decimals, and a title and icon chosen
 * by the record's ly_type.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.CurrlogNewBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class CZcurrRecordAdapter extends SuperBaseAdapter<CurrlogNewBean.DataBeanX.DataBean> {

    String keyword = "";

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public CZcurrRecordAdapter(Context context, List<CurrlogNewBean.DataBeanX.DataBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CurrlogNewBean.DataBeanX.DataBean item, int position) {
        holder.setText(R.id.tv_time_exchange, item.getIntime());
        // The pattern forces two decimals and at least one integer digit, so 5 becomes "5.00" and
        // 0.5 becomes "0.50"; the long run of # puts no limit on ordinary amounts.
        holder.setText(R.id.tv_spent_exchange, "￥" + new DecimalFormat("##################0.00").format(item.getLog_price()));
        // The extra field is hidden and the icon reset to white on every bind because holders are
        // reused across rows.
        holder.getView(R.id.tv_mllt_exchange).setVisibility(View.GONE);
        ImageView image=(ImageView) holder.getView(R.id.iv_img);
        image.setImageResource(R.color.white);
        // Types 1, 2 and 5 set the title as a bracketed channel label plus the count and "份", with
        // a matching icon; any other value leaves the title unset and the icon white.
        switch (item.getLy_type()) {
            case 1:
                holder.setText(R.id.tv_title_exchange, "[支付宝]" + item.getLog_count() + "份");
              image.setImageResource(R.mipmap.app_adreczfb);
                break;
            case 2:
                holder.setText(R.id.tv_title_exchange, "[微信]" + item.getLog_count() + "份");
              image.setImageResource(R.mipmap.app_adrecwx);
                break;
            case 5:
                holder.setText(R.id.tv_title_exchange, "[系统]" + item.getLog_count() + "份");
              image.setImageResource(R.mipmap.app_adrecxt);
                break;

        }
    }

    @Override
    protected int getLayoutRes(int position, CurrlogNewBean.DataBeanX.DataBean item) {
        return R.layout.item_of_exchange_tgmoneyrecord;
    }
}
