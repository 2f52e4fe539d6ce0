/*
 * Lists picture groups, each row showing a cover image, a name and a picture count, and supports
 * reordering by drag. onItemMove swaps two entries in the data list and announces the move, while
 * onItemSelected and onItemClear enlarge the dragged row by 10% and then restore it.
 * SimpleItemTouchHelperCallback_new calls these methods during a long-press drag.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.zlh.creatsc.touch.BasetouchAdp;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.touch.TouchHelperAdapter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.bean.zlh.picgroup.MpGroupsBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.untils.ImageLoader;

import java.util.Collections;
import java.util.List;

public class PicgroupAdapter extends BasetouchAdp<MpGroupsBean>  implements TouchHelperAdapter{


    public PicgroupAdapter(Context context, List data) {
        super(context, data);

    }

    @Override
    protected void bindItem(BaseViewHolder holder, MpGroupsBean bean, int position) {
     // A new GroupViewHolder wraps the row holder on every bind, looking each view up through
     // BaseViewHolder.getView.
     GroupViewHolder groupViewHolder=new GroupViewHolder(holder);
        ImageLoader.loadImageSource(bean.getDefaultpic(), context,   groupViewHolder.image);
        groupViewHolder.title.setText(bean.getC_name());
        // The count is followed by a fixed suffix, so a count of 12 shows as 12张图片.
        groupViewHolder.count.setText(bean.getC_count() + "张图片");
    }

    @Override
    protected int getItemLayoutId(int position, MpGroupsBean bean) {
        return R.layout.item_of_zlhpicgrouptouch;
    }

    class GroupViewHolder {
        ImageView image;
        TextView title;
        TextView count;
        ImageView moveIcon;

        GroupViewHolder(BaseViewHolder view) {
            image = (ImageView) view.getView(R.id.iv_del);
            title = (TextView) view.getView(R.id.tv_city);
            count = (TextView) view.getView(R.id.tv_sheng);
            moveIcon = (ImageView) view.getView(R.id.iv_move);
        }
    }
    /**
     * 当前item的高度
     * @param linearLayoutManager 线性布局管理器
     * @return 当前item的高度
     */
    public int getItemHeight(LinearLayoutManager linearLayoutManager) {
        // Only the first attached child is measured, so the result assumes every row has the same
        // height.
        View view = linearLayoutManager.getChildAt(0); // 获取第一个可见view
        return view.getMeasuredHeight(); // 获取view的高度
    }


    @Override
    public void onItemMove(RecyclerView.ViewHolder srcPosition, RecyclerView.ViewHolder targetPosition) {
        //得到当拖拽的viewHolder的Position

        int fromPosition = srcPosition.getAdapterPosition();
        int toPosition = targetPosition.getAdapterPosition();
        // Both positions must lie inside the data list; a holder beyond it, such as an extra
        // footer row, leaves the data untouched.
        if (fromPosition < getData().size() && toPosition < getData().size()) {
            Collections.swap(getData(), fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
        // The scale is reset after each step, so the 1.1 enlargement from onItemSelected lasts
        // only until the first move.
        onItemClear(srcPosition);
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder itemViewHolder) {
        // Enlarges the picked row by 10% on both axes as drag feedback; onItemClear sets the scale
        // back to 1.
        itemViewHolder.itemView.setScaleX(1.1F);
        itemViewHolder.itemView.setScaleY(1.1F);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder itemViewHolder) {

        itemViewHolder.itemView.setScaleX(1.0F);
        itemViewHolder.itemView.setScaleY(1.0F);
    }

    @Override
    public void onItemIdle(RecyclerView.ViewHolder viewHolder) {

    }
}
