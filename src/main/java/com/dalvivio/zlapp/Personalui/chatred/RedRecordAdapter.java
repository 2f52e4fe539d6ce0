/*
 * Turns each HongbaoBean in the adapter's items into a list row showing name, time and amount.
 * getView reuses a recycled row when one is passed in and takes its holder from the row's tag. It
 * inflates a new row, with a new holder, only when the view argument is null.
 */
package com.dalvivio.zlapp.Personalui.chatred;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.chatred.log.RedRecord;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;

public class RedRecordAdapter extends BaseListAdapter<RedRecord.DataBean.HongbaoBean> {

    public RedRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        RedRecordHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.item_chatred_record, null);
            holder = new RedRecordHolder(view);
            // Storing the holder in the tag lets later reuse of this row skip the view lookups.
            view.setTag(holder);
        } else {
            holder = (RedRecordHolder) view.getTag();
        }

        // items comes from BaseListAdapter; ChatRedLogAty supplies it through setItems.
        RedRecord.DataBean.HongbaoBean item = items.get(position);
        // Concatenating with an empty string turns each value into text whatever its type.
        holder.tvRecordName.setText(""+item.getRealname());
        holder.tvRecordTime.setText(""+item.getIntime());
        holder.tvRedMoney.setText(""+item.getJine());

        return view;
    }

    /**
     * Holds one row's three text views; its constructor binds them, so it must receive a view
     * inflated from item_chatred_record.
     */
    static class RedRecordHolder {
        @BindView(R.id.tv_record_name)
        TextView tvRecordName;
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;
        @BindView(R.id.tv_red_money)
        TextView tvRedMoney;

        public RedRecordHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
