/*
 * Binds each CoinDetailBean in the list it is given to one row of item_of_exchange_record, showing
 * the getBz and getIntime text and getNum with a sign chosen from getFx.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.Context;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.money.CoinDetailBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.util.List;

public class CoinRecordAdapter extends SuperBaseAdapter<CoinDetailBean> {
    
    public CoinRecordAdapter(Context context, List<CoinDetailBean> list) {
        super(context, list);
    }
    
    
    
    @Override
    protected int getItemLayout(int rawPosition, CoinDetailBean item) {
        // Every row uses the same layout regardless of position or item.
        return R.layout.item_of_exchange_record;
    }
    
    
    
    @Override
    protected void bindItem(BaseViewHolder holder, CoinDetailBean item, int rawPosition) {
        holder.setText(R.id.tv_title_exchange, item.getBz());
        holder.setText(R.id.tv_time_exchange, item.getIntime());
    
        String symbol = null;
        // getFx of 0 gives a minus and 1 a plus, so fx 1 with num 20 shows "+20".
        switch (item.getFx()) {
            case 0:
                symbol = "-";
                break;
            case 1:
                symbol = "+";
                break;
            default:
                break;
        }
        holder.setText(R.id.tv_spent_exchange, symbol + item.getNum());
    }
}
