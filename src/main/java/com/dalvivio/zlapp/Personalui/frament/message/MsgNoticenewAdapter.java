/*
 * Adapter for item_of_msgnoticenewadp rows. Tapping the top part of a row shows or hides its
 * bottom part. The Stringbean item is never read, so all rows look the same apart from that state.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Context;
import android.view.View;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.Stringbean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.util.List;

public class MsgNoticenewAdapter extends SuperBaseAdapter<Stringbean>{

    public MsgNoticenewAdapter(Context context, List<Stringbean> data) {
        super(context, data);
    }

    @Override
    protected int getItemViewLayoutId(int position, Stringbean item) {
        return R.layout.item_of_msgnoticenewadp;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Stringbean s, int position) {
        // A new listener is set on every bind, so it always refers to the current holder. The open
        // or closed state lives only in rlt_bottom's visibility, and convert does not set it.
        holder.getView(R.id.rlt_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getView(R.id.rlt_bottom).getVisibility() == View.VISIBLE){
                    holder.getView(R.id.rlt_bottom).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.rlt_bottom).setVisibility(View.VISIBLE);
                }
            }
        });
    }

}
