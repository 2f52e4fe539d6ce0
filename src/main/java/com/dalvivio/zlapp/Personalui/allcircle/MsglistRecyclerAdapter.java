/*
 * Recycler adapter that fills one message row per MessageListBean.DataBean using the
 * item_of_msglist layout. convert sets the avatar, name, time and text after first resetting every
 * optional part of the row. It then uses the message type (mtype) to pick the extra view to show,
 * which is an image, a text box or a count panel, and the icon placed left of the text. Types
 * outside the switch get only the common fields.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.allciecle.listmsg.MessageListBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.List;

public class MsglistRecyclerAdapter extends SuperBaseAdapter<MessageListBean.DataBean> {
    private Context context;
   boolean isSelf = false;

    public MsglistRecyclerAdapter(Context context, List<MessageListBean.DataBean> data,boolean isSelf) {
        super(context, data);
        this.context = context;
        this.isSelf= isSelf;
    }

    @Override
    protected int getItemLayout(int position, MessageListBean.DataBean dataBean) {
        return R.layout.item_of_msglist;
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageListBean.DataBean dataBean, int position) {
        // Rows without an avatar leave the head image untouched.
        if (null != dataBean.getAvatar())
            ImageLoader.loadProductImage(context, dataBean.getAvatar(), ((ImageView) holder.getView(R.id.ivhead)), 1);
        holder.setText(R.id.tv_name,dataBean.getRealname());
        holder.setText(R.id.tv_intime,dataBean.getUptime());

        // Holders are reused across positions, so the icon, text and all optional views are reset
        // before the type branch turns on only what this row needs. Without this, a row could show
        // another message's image or count.
        TextView txt_details = (TextView) (holder.getView(R.id.tv_deatil));
        txt_details.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        txt_details.setText("");
        holder.getView(R.id.img_hongba).setVisibility(View.GONE);
        holder.getView(R.id.img_tu).setVisibility(View.GONE);
        holder.getView(R.id.right_llt_cont).setVisibility(View.GONE);
        holder.getView(R.id.right_llt).setVisibility(View.GONE);

        boolean iscollect = isSelf;
        txt_details.setText(dataBean.getTxt());
        // the message type decides the extra content shown and the leading icon
        switch (dataBean.getMtype()) {
            case 1:
                if (dataBean.getP2().startsWith("http://")) {
                    holder.getView(R.id.img_tu).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageNoMemory(dataBean.getP2(), context, (ImageView) holder.getView(R.id.img_tu));
                } else {
                    holder.getView(R.id.right_llt_cont).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_cont, dataBean.getP2());
                }

                break;
            case 2:
                holder.getView(R.id.right_llt).setVisibility(View.VISIBLE);
                // p1 is shown as a count, e.g. p1 of 3 gives "x3", next to the image loaded from
                // p2 into iv_flowerr_type.
                holder.setText(R.id.tv_num, "x"+dataBean.getP1());
                txt_details.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_zoneflower), null, null, null);
                ImageLoader.loadImageNoMemory(dataBean.getP2(), context, (ImageView) holder.getView(R.id.iv_flowerr_type));
                break;
            case 3:
                // Same image-or-text choice on p2 as type 1, plus the app_zonefeec icon.
                if (dataBean.getP2().startsWith("http://")) {
                    holder.getView(R.id.img_tu).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageNoMemory(dataBean.getP2(), context, (ImageView) holder.getView(R.id.img_tu));
                } else {
                    holder.getView(R.id.right_llt_cont).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_cont, dataBean.getP2());
                }

                txt_details.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_zonefeec), null, null, null);
                break;
            case 4:
            // Types 4 and 5 render identically: the img_hongba view plus the app_zonered icon.
            case 5:
                holder.getView(R.id.img_hongba).setVisibility(View.VISIBLE);
                txt_details.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_zonered), null, null, null);
                break;


            // Types 6, 10 and 11 only set the app_zonelifepraisec icon, and 12 and 13 only set
            // app_zonefeec; none of them shows an extra view.
            case 6:
                txt_details.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_zonelifepraisec), null, null, null);
                break;
            case 7:
                // Same choice on p2 as types 1 and 3, with the app_zonelifepraisec icon.
                if (dataBean.getP2().startsWith("http://")) {
                    holder.getView(R.id.img_tu).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageNoMemory(dataBean.getP2(), context, (ImageView) holder.getView(R.id.img_tu));
                } else {
                    holder.getView(R.id.right_llt_cont).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_cont, dataBean.getP2());
                }
                txt_details.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_zonelifepraisec), null, null, null);
                break;
            case 10:
                    txt_details.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_zonelifepraisec), null, null, null);
                break;

            case 11:
                txt_details.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_zonelifepraisec), null, null, null);
                break;


            case 12:
                txt_details.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_zonefeec), null, null, null);
                break;

            case 13:
                txt_details.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.app_zonefeec), null, null, null);
                break;

            // Any other type keeps the reset state: just name, time and text, with no icon.
            default:
                break;
        }



    }
}
