/*
 * Binds points-record entries to list rows. Each row shows the entry's note text, its time cut to
 * the date part with dashes, and its points amount with a sign chosen by the entry's direction
 * field. Recycled views are reused through a holder stored in the view tag.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.BaseListAdapter;
import com.dalvivio.zlapp.bean.beans.BeansRecordDetailBean;

import java.util.List;

public class ExchangeRecordAdapter extends BaseListAdapter<BeansRecordDetailBean> {

    public ExchangeRecordAdapter(Context context, List<BeansRecordDetailBean> data) {
        super(context, data);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent, List<BeansRecordDetailBean> data, LayoutInflater inflater) {
        // A recycled row carries its holder in the view tag, so the findViewById lookups run only
        // once for each inflated row.
        ExchangeRecordViewHolder holder = null;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_of_exchange_record, null);
            holder = new ExchangeRecordViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ExchangeRecordViewHolder) convertView.getTag();
        }
        BeansRecordDetailBean beansRecordDetailBean =  data.get(position);
        holder.titleText.setText(beansRecordDetailBean.getBz());
        String time = beansRecordDetailBean.getIntime();
        // Only strings longer than ten characters are split. A value shaped like Y/M/D hh:mm keeps
        // Y/M/D, and the replace below then turns it into Y-M-D. Shorter values skip the split but
        // still have their slashes replaced.
        if (time.length() > 10) {
            time = time.split(" ")[0];
        }
        time = time.replace("/", "-");
        holder.timeText.setText(time);
        String flag = null;
        // A direction of 1 puts '+' before the points and 0 puts '-'.
        switch (beansRecordDetailBean.getFx()) {
            case 1:
                flag = "+";
                break;
            case 0:
                flag = "-";
                break;
        }
        holder.spentText.setText(flag+beansRecordDetailBean.getJifen());
        return convertView;
    }

    /**
     * Holds the three text views of one row, looked up once when the row is inflated.
     */
    class ExchangeRecordViewHolder {
        private TextView titleText;
        private TextView timeText;
        private TextView spentText;
        public ExchangeRecordViewHolder(View convertView) {
            titleText = (TextView) convertView.findViewById(R.id.tv_title_exchange);
            timeText = (TextView) convertView.findViewById(R.id.tv_time_exchange);
            spentText = (TextView) convertView.findViewById(R.id.tv_spent_exchange);
        }
    }
}
