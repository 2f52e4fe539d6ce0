package com.dalvivio.zlapp.custom.superrecycleview.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView with pull-down refresh and load-more: a pull down past a threshold at the top
 * calls the listener's refresh, reaching the last row while scrolling calls its load-more. The
 * owner ends each with one of the complete/stop calls. An over-scroll listener gets each drag
 * move, and an empty view shows while the adapter has no rows.
 * Listeners name their hooks in several ways; each name is a hook of the interfaces here.
 */
public class SuperRecyclerView extends RecyclerView {

    public interface LoadingListener {
        default void onRefresh() {
            onPullRefresh();
        }

        default void onPullRefresh() {
        }

        default void onLoadMore() {
            onLoad();
        }

        default void onLoad() {
            onPullLoadMore();
        }

        default void onPullLoadMore() {
        }
    }

    public interface OnLoadListener extends LoadingListener {
    }

    public interface OnOverScrollListener {
        default void onOverScroll(float deltaX, float deltaY) {
            onScrolled(deltaX, deltaY);
        }

        default void onScrolled(float deltaX, float deltaY) {
        }
    }

    private static final float REFRESH_DISTANCE = 150f;

    private LoadingListener loadingListener;
    private OnOverScrollListener overScrollListener;
    private boolean refreshing;
    private boolean loadingData;
    private boolean loadMoreEnabled = true;
    private View emptyView;
    private float lastX = -1;
    private float lastY = -1;
    private float pulled;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public SuperRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setOnOverScrollListener(OnOverScrollListener listener) {
        this.overScrollListener = listener;
    }

    public void setOnscrool(OnOverScrollListener listener) {
        setOnOverScrollListener(listener);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isLoadingData() {
        return loadingData;
    }

    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
    }

    /** Starts a refresh as a pull down would (true), or ends the one running (false). */
    public void setRefreshing(boolean refreshing) {
        if (refreshing && !this.refreshing) {
            this.refreshing = true;
            if (loadingListener != null) {
                loadingListener.onRefresh();
            }
        } else if (!refreshing) {
            this.refreshing = false;
        }
    }

    /** Starts a load of the next page as reaching the end would (true), or ends it (false). */
    public void setRefreshingfoot(boolean loading) {
        if (loading && !loadingData) {
            loadingData = true;
            if (loadingListener != null) {
                loadingListener.onLoadMore();
            }
        } else if (!loading) {
            loadingData = false;
        }
    }

    public void completeRefresh() {
        refreshing = false;
    }

    public void refreshComplete() {
        completeRefresh();
    }

    public void stopRefresh() {
        completeRefresh();
    }

    public void stopRefreshing() {
        completeRefresh();
    }

    public void completeLoad() {
        loadingData = false;
        refreshing = false;
    }

    public void completeLoading() {
        completeLoad();
    }

    public void loadComplete() {
        completeLoad();
    }

    public void finishLoadMore() {
        completeLoad();
    }

    public void finishLoading() {
        completeLoad();
    }

    public void stopLoading() {
        completeLoad();
    }

    public void scrollToBottom() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    private boolean atTop() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getRawX();
                lastY = e.getRawY();
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastX = e.getRawX();
                    lastY = e.getRawY();
                }
                float deltaX = e.getRawX() - lastX;
                float deltaY = e.getRawY() - lastY;
                lastX = e.getRawX();
                lastY = e.getRawY();
                if (overScrollListener != null) {
                    overScrollListener.onOverScroll(deltaX, deltaY);
                }
                if (atTop() && (deltaY > 0 || pulled > 0)) {
                    pulled = Math.max(0, pulled + deltaY);
                }
                break;
            default:
                lastX = -1;
                lastY = -1;
                if (pulled > REFRESH_DISTANCE && !refreshing && !loadingData) {
                    pulled = 0;
                    setRefreshing(true);
                }
                pulled = 0;
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadMoreEnabled
                || loadingData || refreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int count = getAdapter().getItemCount();
        if (count > 0 && last >= count - 1 && canScrollVertically(-1)) {
            setRefreshingfoot(true);
        }
    }
}
