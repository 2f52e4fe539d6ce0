/*
 * Turns a list of DaojuListBean items into rows of the prop list and forwards clicks on three row
 * buttons to one listener. getView reuses a recycled row when one is passed in and takes its
 * PropHolder from the view tag. Otherwise it inflates item_prop and binds a new holder through
 * ButterKnife. It then fills the image and texts from the item at that position. The click
 * handlers read the PropActionListener last passed to setItemListener when the click happens, not
 * when the row is built.
 */
package com.dalvivio.zlapp.Personalui.prop;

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
import com.dalvivio.zlapp.bean.prop.DaojuListBean;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class PropListAdapter extends BaseListAdapter2 {
    public PropListAdapter(Context act, List<? extends Object> items) {
        super(act, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PropHolder guCircleHolder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the row is not attached here; the ListView attaches
            // the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_prop, null);
            guCircleHolder = new PropHolder(convertView);
            // The holder is stored as the tag so the else branch can cast it back when this row
            // view is recycled.
            convertView.setTag(guCircleHolder);
        } else {
            guCircleHolder = (PropHolder) convertView.getTag();
        }
        // items holds plain objects, and each is cast to DaojuListBean, so any other type at this
        // position throws ClassCastException.
        DaojuListBean item = (DaojuListBean) items.get(position);
        ImageLoader.loadProductImage(context, item.getP_pic(), guCircleHolder.iconProp, 1);

        // Appending an empty string turns the value into text, so a null name shows as "null"
        // instead of failing.
        guCircleHolder.tvPropName.setText(item.getP_name() + "");
        // Builds the daily price line from the two prices; for example, 10 and 2 give "10直聊豆/天 |
        // 2直聊币/天".
        guCircleHolder.tvPropTime.setText(item.getPay_zld() + "直聊豆/天 | " + item.getPay_zlb() + "直聊币/天");
        guCircleHolder.tvPropUse.setText(item.getP_num() + "");
        guCircleHolder.tvFunction.setText(item.getP_info());

        // A p_use of 1 gets the blue background, and any other value gets the other border.
        if (item.getP_use()==1){
            guCircleHolder.tvUse.setBackgroundResource(R.drawable.bg_blue_small);
        }else{
            guCircleHolder.tvUse.setBackgroundResource(R.drawable.border_read_no);
        }

        // Listeners are replaced on every bind, so a recycled row reports the item it shows now,
        // not the one it showed before.
        guCircleHolder.tvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onExchangeClick(item);
            }
        });


        guCircleHolder.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only p_use 1 reaches the listener, matching the blue background set above; other
                // values ignore the click.
                if (item.getP_use()==1){
                    listener.onUseClick(item);
                }

            }
        });

        guCircleHolder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLookClick(item);
            }
        });





        return convertView;
    }

    static class PropHolder {
        @BindView(R.id.icon_prop)
        ImageView iconProp;
        @BindView(R.id.tv_prop_name)
        TextView tvPropName;
        @BindView(R.id.tv_exchange)
        TextView tvExchange;
        @BindView(R.id.tv_prop_time)
        TextView tvPropTime;
        @BindView(R.id.tv_use)
        TextView tvUse;
        @BindView(R.id.tv_prop_use)
        TextView tvPropUse;
        @BindView(R.id.tv_look)
        TextView tvLook;
        @BindView(R.id.tv_function)
        TextView tvFunction;

        public PropHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
    /**
     * Must be set before the first click arrives, because each handler calls it directly.
     */
    private PropActionListener listener;

    public void setItemListener(PropActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the three row buttons, each given the item of the clicked row.
     */
    public interface PropActionListener {

        void onExchangeClick(DaojuListBean bean);

        void onUseClick(DaojuListBean bean);

        void onLookClick(DaojuListBean bean);
    }
}
