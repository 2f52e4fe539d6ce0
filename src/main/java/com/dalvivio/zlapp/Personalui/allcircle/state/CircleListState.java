/*
 * A process-wide singleton that caches the circle list between screen visits. It holds the loaded
 * items, the paging cursor lastTime, a search key, and the scroll position as a first visible
 * index plus a pixel offset. A screen saves its state with saveListState, which also stamps a
 * timestamp in UserSession. On return, checkExpired drops the cache once that stamp is more than
 * 15 minutes old, and restoreScroll moves the list back into place. loadMoreIfNeeded is a separate
 * static helper that asks the presenter for the next page when the user nears the end.
 */
package com.dalvivio.zlapp.Personalui.allcircle.state;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.bean.allciecle.AllCircleBean;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CircleListState {
    private static CircleListState instance;

    /**
     * 圈子列表数据缓存
     */
    public List<AllCircleBean.DataBeanX.CIRCLEDataBean> items = new ArrayList<>();
    int anchorPosition;

    //保存第一个可见项位置
    public int firstVisiblePosition = 0;
    public int scrollOffset;//第一条记录的列表偏移量

    //标记搜索条件
    public String key = "";
    public String lastTime = "";

    /**
     * 失效策略：超过15分钟清除缓存
     */
    public void checkExpired() {
        UserSession.updateCircleRescTime();
        String circleRe = UserSession.getCircleRe();
        // An empty stamp, as reset leaves it, skips the check; otherwise the limit is 15 * 60 *
        // 1000 = 900000 ms, so a list saved 16 minutes ago is cleared.
        if (circleRe != null && circleRe.length() > 0 && System.currentTimeMillis() - Long.parseLong(circleRe) > 15 * 60 * 1000L) {
            reset(); // 清除缓存
        }
    }


    LinearLayoutManager layoutManager;

    /**
     * 保存数据缓存和滚动位置
     */
    public void saveFirstPosition(List<AllCircleBean.DataBeanX.CIRCLEDataBean> items, int firstVisiblePosition, LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        // Only the list reference and the index are stored; scrollOffset keeps whatever value it
        // already had.
        this.items = items;
        this.firstVisiblePosition = firstVisiblePosition;
    }

    public void reset() {
        // Clears the cached list in place, so any adapter holding the same list instance also sees
        // it empty, and blanks the stamp so checkExpired stops triggering.
        items.clear();
        firstVisiblePosition = 0;
        scrollOffset = 0;
        key = "";
        lastTime = "";
        UserSession.setCircleRe("");
    }
    public static CircleListState getInstance() {
        if (instance == null) {
            synchronized (DensityUtils.class) {
                if (instance == null) {
                    instance = new CircleListState();
                }
            }
        }
        return instance;
    }

    public void saveScrollState(List<AllCircleBean.DataBeanX.CIRCLEDataBean> items, RecyclerView recyclerView,
                                int anchor, int offset, LinearLayoutManager layoutManager) {
        this.anchorPosition = anchor;
        this.scrollOffset = offset;
        this.items = items;
        this.layoutManager = layoutManager;
        this.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
    }

    public void saveListState(List<AllCircleBean.DataBeanX.CIRCLEDataBean> items, SuperRecyclerView recyclerView,
                              LinearLayoutManager layoutManager, String lastTime) {
        this.lastTime = lastTime;
        this.items = items;
        this.layoutManager = layoutManager;
        this.firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // 记录第一个可见项的顶部偏移
        View topView = recyclerView.getRecyclerView().getLayoutManager().findViewByPosition(firstVisiblePosition);
        if (topView != null) {
            scrollOffset = topView.getTop();
        } else {
            scrollOffset = 0;
        }
        // This timestamp is the value checkExpired compares against.
        UserSession.setCircleRe(String.valueOf(System.currentTimeMillis()));
    }

    /**
     * 恢复到上次的位置
     */
    public void restoreScroll(LinearLayoutManager layoutManager) {
        // Places item firstVisiblePosition at scrollOffset pixels from the top; for example, 5 and
        // -40 show item 5 with its top 40 px hidden.
        layoutManager.scrollToPositionWithOffset(firstVisiblePosition, scrollOffset);
    }

    /**
     * 滚动到指定位置
     *
     * @param manager  LinearLayoutManager
     * @param rv       RecyclerView
     * @param position 目标位置
     */
    public static void scrollToItem(LinearLayoutManager manager, RecyclerView rv, int position) {
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        // Targets at or above the first visible row, and targets below the last one, jump with
        // scrollToPosition; only a visible target is moved by a pixel distance.
        if (position <= first) {
            rv.scrollToPosition(position);
        } else if (position <= last) {
            // 已经在可见范围内，局部滚动
            rv.scrollBy(0, rv.getChildAt(position - first).getTop());
        } else {
            // 在不可见下方，直接跳过去
            rv.scrollToPosition(position);
        }
    }

    /**
     * 滚动中提前拉取更多
     */
    public static void loadMoreIfNeeded(LinearLayoutManager layoutManager, int batchSize, List<AllCircleBean.DataBeanX.CIRCLEDataBean> adapterCircle, SuperRecyclerView recyclerView, String last, CirclePresenter presenter) {
        try {
            // A missing or non-numeric stamp makes parseLong throw, and the catch below swallows
            // it, so no page loads in that case.
            String time = UserSession.getCircleRescTime();
            long circleRescTime = Long.parseLong(time);
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - circleRescTime < 5000) {// 5秒内不重复请求
                return;
            }
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            int totalItems = adapterCircle.size();
            // 接近末尾就提前 load 下一批
            if (batchSize < 10) {
                batchSize = 20;
            }
            // With batchSize 20 the margin is 20 - 20/5 = 16, so with 40 loaded items the next
            // page is requested once the last visible index passes 24; lists of 16 or fewer items
            // never trigger it.
            if (adapterCircle.size() > (batchSize - (batchSize / 5)) && lastVisible > totalItems - (batchSize - (batchSize / 5))) {
                //接近底部时提前加载
                if (!recyclerView.getSwipeToRefresh().isRefreshing()) {
                    recyclerView.setRefreshing(true);
                    // 加载下一页
                    if (StringUtils.isEmpty(last)) {
                        recyclerView.hideMoreProgress();
                        recyclerView.setRefreshing(false);
                    } else {
                        presenter.listZlq(last);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
