/*
 * Turns a list's scroll distance into UI changes and load-more requests for a SuperRecyclerView.
 * handleScroll first runs checkLoadMore and then reacts to direction: a scroll below -5 shows the
 * toolbar, and a scroll above 5 hides it and may briefly show a floating button. Distances from -5
 * to 5 only run the load check. Load-more works by setting the view's loading and footer flags
 * once the last visible item nears the end of dataList. It does this only when currentPage is
 * nonzero and no load is already in progress.
 */
package com.dalvivio.zlapp.Personalui.frament;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dalvivio.zlapp.Personalui.frament.message.LoadStateListener;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AnimUtils;

import java.util.List;

/**
 * 列表滚动帮助类
 * 封装列表滚动时的各种动作处理（滚动加载、工具栏显示/隐藏等）
 */
public class ListScrollHelper {
    
    // 上拉加载是否已触发
    public static boolean loadTriggered;
    
    /**
     * 处理列表滚动逻辑
     * @param scrolledY 滚动的Y轴距离
     * @param recyclerView RecyclerView实例
     * @param itemCountThreshold 加载更多的item数量阈值
     * @param dataList 数据列表
     * @param currentPage 当前页码
     * @param toolbarLayout 工具栏布局
     * @param toolbarVisible 工具栏是否可见
     * @param floatLayout 浮动按钮布局
     * @param loadStateListener 加载状态变化监听器
     * @param floatButtonHideRunnable 浮动按钮隐藏任务
     */
    public static void handleScroll(float scrolledY,
                                   SuperRecyclerView recyclerView,
                                   int itemCountThreshold,
                                   List<?> dataList,
                                   int currentPage,
                                   View toolbarLayout,
                                   boolean toolbarVisible,
                                   View floatLayout,
                                   LoadStateListener loadStateListener,
                                   Runnable floatButtonHideRunnable) {
        // Any exception, for example a layout manager that is not a LinearLayoutManager, is
        // printed and ends the handler, skipping the visibility changes.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            // 检查是否需要加载更多
            checkLoadMore(layoutManager, itemCountThreshold, dataList, recyclerView, currentPage);

            if (scrolledY < -5.0f) {
                // 上滑
                toolbarLayout.setVisibility(View.VISIBLE);
                // The listener hears true only when the list is scrolled past its first item; at
                // the top, scrolling up shows the toolbar without notifying it.
                if (lastFirstVisibleItemPosition > 0 && loadStateListener != null) {
                    loadStateListener.onLoadStateChanged(true);
                }
                // Past the second item, the search row in floatLayout is shown and the floating
                // image is hidden.
                if (lastFirstVisibleItemPosition > 1) {
                    floatLayout.findViewById(R.id.llt_sousuo).setVisibility(View.VISIBLE);
                    AnimUtils.hideView(floatLayout.findViewById(R.id.iv_fload));
                }
            } else if (scrolledY > 5.0f) {
                // 下滑
                if (loadStateListener != null) {
                    loadStateListener.onLoadStateChanged(false);
                }
                toolbarLayout.setVisibility(View.GONE);
                
                if (lastFirstVisibleItemPosition > 5) {
                    // 显示浮动按钮
                    AnimUtils.showView(floatLayout.findViewById(R.id.iv_fload));
                    // 重置自动隐藏定时器
                    floatLayout.findViewById(R.id.iv_fload).removeCallbacks(floatButtonHideRunnable);
                    // Removing the pending task before posting keeps only one hide queued, so each
                    // qualifying downward scroll restarts the 5000 ms countdown.
                    floatLayout.findViewById(R.id.iv_fload).postDelayed(floatButtonHideRunnable, 5000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 检查是否需要加载更多
     * @param layoutManager 布局管理器
     * @param itemCountThreshold 加载更多的item数量阈值
     * @param dataList 数据列表
     * @param recyclerView RecyclerView实例
     */
    public static void checkLoadMore(LinearLayoutManager layoutManager,
                                   int itemCountThreshold,
                                   List<?> dataList,
                                   SuperRecyclerView recyclerView,
                                   int currentPage) {
        // Page 0 never triggers loading, and loadTriggered is left unchanged in that case.
        if (currentPage == 0) {
            return;
        }
        
        try {
            loadTriggered = true;
            // 当显示的是最后一个item时(itemCountThreshold - itemCountThreshold/5处触发)进行翻页
            if (layoutManager.findLastVisibleItemPosition() > (dataList.size() - (itemCountThreshold - itemCountThreshold / 5))
                    && !recyclerView.isLoadingData()) {
                // Setting the loading flag makes the isLoadingData check fail on later scrolls, so
                // one load starts until something else clears the flag.
                recyclerView.setLoadingData(true);
                recyclerView.setRefreshingfoot(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 处理滚动到底的情况
     * @param scrolledY 滚动的Y轴距离
     * @param dataList 数据列表
     * @param recyclerView RecyclerView实例
     * @param currentPage 当前页码
     */
    public static void checkLoadMoreAtEnd(float scrolledY,
                                        List<?> dataList,
                                        SuperRecyclerView recyclerView,
                                        int currentPage) {
        if (currentPage == 0) {
            return;
        }
        
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Uses a fixed margin of 24 instead of a threshold: with 50 items the load starts once
            // the last visible position exceeds 26, under the same page-0 and already-loading
            // guards as checkLoadMore.
            if (layoutManager.findLastVisibleItemPosition() > (dataList.size() - 24) && !recyclerView.isLoadingData()) {
                recyclerView.setLoadingData(true);
                recyclerView.setRefreshingfoot(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
