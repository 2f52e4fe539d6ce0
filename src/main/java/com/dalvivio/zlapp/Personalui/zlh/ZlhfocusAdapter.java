/*
 * Adapter for a SuperBaseAdapter list of ScannedInfoBean items, each drawn with the
 * item_of_zlhfocus layout. convert gives every row the same fixed name and message text whatever
 * the item holds. It loads the head image with the app icon as placeholder, shows the tips label,
 * and hides the divider on the row at position 0.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.message.ScannedInfoBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class ZlhfocusAdapter extends SuperBaseAdapter<ScannedInfoBean> {
    private Context context;

    /**
     * The context is also kept in this class so that convert can pass it to the image loader.
     */
    public ZlhfocusAdapter(Context context, List<ScannedInfoBean> items) {
        super(context, items);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, ScannedInfoBean item, int position) {
        holder.getView(R.id.tv_tips_message).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_name_message, "某某商行");
        holder.setText(R.id.tv_content_message, "[20条]某某商行急招营业员，工资好");
        ImageLoader.loadProductImageTransform(context, "", (ImageView) holder.getView(R.id.iv_head), R.mipmap.app_icon, 1);
        if (position == 0) {
            holder.getView(R.id.tv_line).setVisibility(View.GONE);
        }
    }

    @Override
    protected int getItemLayoutId(int viewType, ScannedInfoBean item) {
        return R.layout.item_of_zlhfocus;
    }
}
