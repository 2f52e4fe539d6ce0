/*
 * Binds picture items into a grid of square cells, four per row, for a selection screen. convert
 * sizes each image cell from the app-wide width value and loads the picture from its URL. It shows
 * the selection overlay only while selectable is true. Tapping the overlay swaps the check icon
 * according to the item's isSelect flag and reports the position and that flag to the registered
 * ItemSelectListener, if one is set.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.tuiguang.PositionListener;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.zlh.scpic.PicInfoDataBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ScPicAdapter extends SuperBaseAdapter<PicInfoDataBean> {

    private Context context;

    /**
     * Read only in convert, so after setSelectable the overlay changes only once rows are bound
     * again, for example after notifyDataSetChanged.
     */
    boolean selectable = false;        //是否可选
    List<PicInfoDataBean> pictureList = new ArrayList<>();

    public ScPicAdapter(Context context, List<PicInfoDataBean> data) {
        super(context, data);
        this.context = context;
    }

    public ScPicAdapter(Context context, List<PicInfoDataBean> data, boolean selectable) {
        super(context, data);
        this.context = context;
        this.selectable = selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected int getItemLayout(int position, PicInfoDataBean item) {
        return R.layout.item_image_select;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PicInfoDataBean item, final int position) {
        // Zlapp.instance is the width being divided: the 60dp converted by DensityUtils is
        // subtracted and the rest split four ways with integer division. With 1080 and an offset
        // of 180, each cell is (1080 - 180) / 4 = 225 px square, and the 4 px margins come on top
        // of that.
        int screenWidth = Zlapp.instance;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(4, 4, 4, 4);
        params.width = (screenWidth - DensityUtils.dp2px(context,60.0F)) / 4;
        params.height = (screenWidth - DensityUtils.dp2px(context,60.0F)) / 4;
        holder.findView(R.id.imageView).setLayoutParams(params);
        if (selectable) {
            holder.findView(R.id.lv_of_llt).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.lv_of_llt).setVisibility(View.GONE);
        }

        // The check icon inside the overlay; it is final so the click handler below can reach it.
        final ImageView itemImage = (ImageView) holder.findView(R.id.iv_of_img);
        ImageLoader.loadImageSource(item.getImg_url(), context, (ImageView) holder.findView(R.id.imageView));
        holder.setOnClickListener(R.id.lv_of_llt, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon follows isSelect as it stands at click time, and the listener receives
                // that same value together with the row position.
                if (item.isSelect) {
                    itemImage.setImageResource(R.mipmap.app_pubichoo0);
                } else {
                    itemImage.setImageResource(R.mipmap.app_pubichoo1);
                }
                if (listener!=null){
                    listener.onItemSelected(position,item.isSelect);
                }
            }
        });
    }

    ItemSelectListener listener;

    interface ItemSelectListener{
        void onItemSelected(int position,boolean isSelect);
    }

    public void setOnItemSelectListener(ItemSelectListener listener){
        this.listener = listener;
    }

    PositionListener tuiguangContext;
    public void setPositionListener(PositionListener Listener) {
        tuiguangContext = Listener;
    }

    /**
     * IDs are row positions, so an item's ID changes when rows before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
