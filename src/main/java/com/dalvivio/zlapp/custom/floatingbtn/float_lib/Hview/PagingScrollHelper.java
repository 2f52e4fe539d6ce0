package com.dalvivio.zlapp.custom.floatingbtn.float_lib.Hview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontal RecyclerView turn one item per page: a fling or drag settles on a whole
 * item, and the page listener is told the index of the page shown.
 */
public class PagingScrollHelper {

    public interface OnPageChangeListener {
        void onPageChanged(int index);
    }

    private RecyclerView recyclerView;
    private OnPageChangeListener listener;
    private int pageIndex;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updatePage();
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /** Starts again at the first page. */
    public void initLayout() {
        pageIndex = 0;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }

    public int getPageCount() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void scrollToPosition(int position) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.scrollToPosition(position);
        pageIndex = position;
        if (listener != null) {
            listener.onPageChanged(position);
        }
    }

    private void updatePage() {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (index == RecyclerView.NO_POSITION) {
            index = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        }
        if (index != RecyclerView.NO_POSITION && index != pageIndex) {
            pageIndex = index;
            if (listener != null) {
                listener.onPageChanged(index);
            }
        }
    }
}
