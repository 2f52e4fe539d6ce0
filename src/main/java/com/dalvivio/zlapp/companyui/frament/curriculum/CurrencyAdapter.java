/*
 * Binds a list of CzCurrBean.DataBean items to rows inflated from item_of_czcurraty, showing each
 * item's count followed by "份" and its price as "售价: …元". Recycled rows are reused: their
 * looked-up views live in a holder stored as the view's tag.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.CzCurrBean;

import java.util.List;

public class CurrencyAdapter extends BaseListAdapter2 {
    /**
     * Shared by every getView call and reassigned on each one, so it only refers to the row bound
     * most recently.
     */
    ViewHolder2 holder=null;

    public CurrencyAdapter(Context context, List<? extends Object> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        // Inflating and looking up child views happens only for a new row; a recycled row already
        // carries its holder as its tag.
        if(view == null){
            view= LayoutInflater.from(context).inflate(R.layout.item_of_czcurraty, null);
            holder = new ViewHolder2();
            holder.countText = (TextView) view.findViewById(R.id.textView);
            holder.priceText = (TextView) view.findViewById(R.id.textView2);
            holder.itemLayout =(LinearLayout) view.findViewById(R.id.item_id);
            view.setTag(holder);
        }else{
            holder = (ViewHolder2) view.getTag();
        }
        //设置填充数据
        CzCurrBean.DataBean tempNews=(CzCurrBean.DataBean)items.get(position);
        // Every item must be a CzCurrBean.DataBean, or the cast above throws ClassCastException.
        holder.countText.setText(tempNews.getG_num()+"份");
        holder.priceText.setText("售价: "+tempNews.getG_price()+"元");

        return view;
    }
    class ViewHolder2 {
        LinearLayout itemLayout;
        TextView countText;
        TextView priceText;

    }
}
