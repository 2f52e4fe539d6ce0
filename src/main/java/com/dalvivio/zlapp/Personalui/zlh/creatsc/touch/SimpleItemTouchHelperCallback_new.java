/*
 * Sets up long-press dragging of RecyclerView rows for a BasetouchAdp, in any of four directions
 * with swiping off, and forwards each drag stage to the adapter's TouchHelperAdapter methods.
 * Picking up a row calls onItemSelected, each step over another row calls onItemMove, and when the
 * drag ends the adapter restores the row and is set on the RecyclerView again.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc.touch;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SimpleItemTouchHelperCallback_new extends ItemTouchHelper.Callback {

    /**
     * Kept from the constructor, but the overridden methods use the RecyclerView passed to them.
     */
    private RecyclerView recyclerView;

    private BasetouchAdp adapter;

    public SimpleItemTouchHelperCallback_new(BasetouchAdp adapter, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }


    /**
     * 拖拽标记
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        int dragFlag = 0;
        // Only rows whose position falls inside the adapter's data list get drag flags; a holder
        // at or past the data size, such as an extra footer row, gets zero and cannot be dragged.
        if (viewHolder.getAdapterPosition() < adapter.getData().size()) {
            //可上下左右拖动
            dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        //滑动，这里不做处理所以为0
        return makeMovementFlags(dragFlag, 0);



    }

    @Override

    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The adapter swaps the data entries and sends the move notice itself.
        adapter.onItemMove(viewHolder, target);
        //返回true表示执行拖动
        return true;
    }

    @Override

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }


    @Override

    public boolean isItemViewSwipeEnabled() {
        //不开启滑动
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
        super.onSelectedChanged(viewHolder, i);
        // 非空闲状态时，标记选中项
        if (i != ItemTouchHelper.ACTION_STATE_IDLE) {
            adapter.onItemSelected(viewHolder);
        }

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The reset and adapter re-attach are skipped while a layout pass is running; setting the
        // adapter again makes RecyclerView rebind every row after the drag.
        if (!recyclerView.isComputingLayout()) {
            adapter.onItemClear(viewHolder);
            recyclerView.setAdapter(adapter);
        }

    }
}
