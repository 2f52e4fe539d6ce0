/*
 * Callbacks a drag helper sends to an adapter: swap two rows on move, highlight the picked row,
 * and restore it when the drag ends.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc.touch;

import android.support.v7.widget.RecyclerView;

public interface TouchHelperAdapter {

    /**
     * 数据交换
     * @param srcPosition 数据源位置
     * @param targetPosition 目的位置
     */
    void onItemMove(RecyclerView.ViewHolder srcPosition, RecyclerView.ViewHolder targetPosition);

    /**
     * 选中Item
     * @param itemViewHolder
     */
    void onItemSelected(RecyclerView.ViewHolder itemViewHolder);


    /**
     * 拖动结束
     */
    void onItemClear(RecyclerView.ViewHolder itemViewHolder);

    /**
     * PicgroupAdapter implements this with an empty body.
     */
    void onItemIdle(RecyclerView.ViewHolder viewHolder);
}
