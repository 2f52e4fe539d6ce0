/*
 * Binds flattened money records into rows that show note, time and signed amount, with a date
 * header showing timeStr and logSum only on the first row of each timeStr group.
 * MoneyTradeRecordActivity adds the logs of each group one after another, so equal timeStr values
 * sit together and a header appears exactly where timeStr changes.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.Context;
import android.view.View;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.money.MoneyDetailBean1;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class MoneyRecordAdapter extends SuperBaseAdapter<MoneyDetailBean1> {

    /**
     * Holds the group key of the row just before the one being bound, taken from the list so
     * that binding order does not matter.
     */
    String lastTimeStr = "";

    public MoneyRecordAdapter(Context context, List<MoneyDetailBean1> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayoutId(int viewType, MoneyDetailBean1 data) {
        return R.layout.item_of_exchange_moneyrecord;
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyDetailBean1 data, int position) {
        holder.setText(R.id.tv_title_exchange, data.getBz());

        holder.setText(R.id.tv_time_exchange, data.getIntime());

        // fx 0 marks money out and 1 money in, printed as a leading minus or plus.
        String symbol = null;
        switch (data.getFx()) {
            case 0:
                symbol = "-";
                break;
            case 1:
                symbol = "+";
                break;
        }
        // At least one integer digit and exactly two decimals: 3.5 prints as 3.50, 0 as 0.00.
        DecimalFormat format = new DecimalFormat("##################0.00");
        holder.setText(R.id.tv_spent_exchange, String.valueOf(symbol + format.format(data.getJine())));

        // Recycled views keep their old visibility, so every branch sets the header's visibility;
        // for timeStr A, A, B the header shows on rows 0 and 2 and is hidden on row 1.
        if (position == 0) {
            lastTimeStr = data.getTimeStr();
            holder.getView(R.id.tv_mllt_exchange).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_mtime_exchange, data.getTimeStr());
            holder.setText(R.id.tv_moneys_exchange, "消费 ￥" + data.getLogSum());
            return;
        } else {
            lastTimeStr = mData.get(position - 1).getTimeStr();
            if (lastTimeStr.equals(data.getTimeStr())) {
                holder.getView(R.id.tv_mllt_exchange).setVisibility(View.GONE);
                return;
            } else {
                lastTimeStr = data.getTimeStr();
                holder.getView(R.id.tv_mllt_exchange).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_mtime_exchange, data.getTimeStr());
                holder.setText(R.id.tv_moneys_exchange, "消费 ￥" + data.getLogSum());
                return;
            }

        }
    }

}
