/*
 * Fills the flower shop list rows and forwards taps on each row's send button to an
 * OnSendFlowerListener. getView reuses row views through a FlowerStoreHolder kept in the tag. It
 * shows the flower's picture and name, plus the description and price of the first entry in its fl
 * list. On every call it sets a new click listener, which passes the row's current drawable and
 * the item to the listener.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.bean.mzoon.flower.FlowerStoreBean;
import com.dalvivio.zlapp.companyui.Positionmanage.BaseListAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;

public class FlowerStoreAdapter extends BaseListAdapter<FlowerStoreBean.DataBean> {

    /**
     * This constructor must be used when the send button is meant to work; the one-argument
     * constructor leaves listener null.
     */
    public FlowerStoreAdapter(Context context, OnSendFlowerListener listener) {
        super(context);
        this.listener = listener;
    }

    public FlowerStoreAdapter(Context context) {
        super(context);
    }

    /**
     * Called from every row's send button.
     */
    private OnSendFlowerListener listener;

    public interface OnSendFlowerListener {
        void onSendFlower(Drawable imgFlower, FlowerStoreBean.DataBean item);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FlowerStoreHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_flower_store, null);
            holder = new FlowerStoreHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FlowerStoreHolder) convertView.getTag();
        }

        // Final so the click listener below can capture it.
        final FlowerStoreBean.DataBean item = items.get(position);

        if (!StringUtils.isEmpty((CharSequence) item.getFlower_pic())) {
            ImageLoader.loadImageNoMemory(item.getFlower_pic(), context, holder.imgFlower);
        }
        holder.tvFlowerName.setText("" + item.getFlower_name());
        // Only the first entry of fl is shown, so fl must hold at least one entry or get(0)
        // throws.
        holder.tvFlowerDesc.setText("" + item.getFl().get(0).getDesc());
        // The price line joins the jine value, AppConstants.chatName and a fixed unit suffix.
        holder.tvFlowerJine.setText(item.getFl().get(0).getJine() + AppConstants.chatName + "币/朵");

        // The listener is replaced on every getView, so a recycled button always sends the item at
        // its current position.
        final FlowerStoreHolder finalHolder = holder;
        holder.btnSendFlower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The drawable is read at tap time, so the listener gets whatever image the row
                // shows at that moment.
                listener.onSendFlower(finalHolder.imgFlower.getDrawable(), item);
            }
        });

        return convertView;
    }

    static class FlowerStoreHolder {
        @BindView(R.id.img_flower)
        ImageView imgFlower;
        @BindView(R.id.tv_flower_name)
        TextView tvFlowerName;
        @BindView(R.id.tv_flower_desc)
        TextView tvFlowerDesc;
        @BindView(R.id.tv_flower_jine)
        TextView tvFlowerJine;
        @BindView(R.id.btn_send_flower)
        Button btnSendFlower;

        public FlowerStoreHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
