/*
 * A lazily loaded list of articles for one category, paged through CirclePresenter.listZlqWz.
 * lastEid is the paging cursor: refresh sets it to 0, each successful response stores the server's
 * eid, and a cursor of 0 stops load-more. showItems empties the list only when it is called with a
 * cursor of 0, then appends the page. The adapter is built around the items list, and changes
 * reach the screen through notifyDataSetChanged. The scroll listener hides a floating back-to-top
 * button after an upward scroll far down the list, and brings it back after 5 seconds or on a
 * downward scroll.
 */
package com.dalvivio.zlapp.Personalui.allcircle.wenzhang;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.circle.WenzhangBean;
import com.dalvivio.zlapp.custom.diqu.DividerItemDecoration;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AnimUtils;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表界面
 */
public class WzDefaultFragement extends LazyFrament implements CircleView {

    /**
     * Set and cleared by WzDefaultFragement_ViewBinding through ButterKnife.
     */
    @BindView(R.id.recyclerView)
    SuperRecyclerView recyclerView;
    @BindView(R.id.iv_fload)
    ImageView ivFload;
    WzAdpander adapter;
    /**
     * Passed to the adapter in initView; showItems clears and appends to this list, then notifies
     * the adapter.
     */
    private List<WenzhangBean.DataBeanX.DataBean> items = new ArrayList<>();
    View emptyView;
    Unbinder binder;
    /**
     * 0 means no cursor: the next response replaces the list, and load-more is refused.
     */
    int lastEid=0;
    WenzhangBean.DataBeanX.FenleiBean category;
    /**
     * Despite its name, this shows the floating button again; animation errors are printed, not
     * thrown.
     */
    Runnable hideFloatRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                AnimUtils.showView(ivFload);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    int categoryId;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    public List<WenzhangBean.DataBeanX.DataBean> getItems() {
        return items;
    }

    public void setItems(List<WenzhangBean.DataBeanX.DataBean> left) {
        this.items = left;
    }

    /**
     * Hook so a subclass can supply a different CirclePresenter; showItems' callers and initData
     * cast presenter to CirclePresenter.
     */
    protected CirclePresenter newPresenter() {
        return new CirclePresenter();
    }

    @Override
    protected void initView() {
        // The parent is passed only for layout params; attach is false.
        emptyView = getActivity().getLayoutInflater().inflate(R.layout.item_of_listemptyview, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view puts the list into its refreshing state.
                recyclerView.setRefreshing(true);
            }
        });
        // 纵向列表分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));
        LayoutHelper.setupSuperLinearList(getActivity(), recyclerView);
        adapter = new WzAdpander(getActivity(), items);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object variable, int position) {
                // Opens the tapped article's z_url; the position indexes the same items list the
                // adapter shows.
                AppNavigator.openWebPage(getActivity(), items.get(position).getZ_url());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                             @Override
                                             public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                 super.onScrolled(recyclerView, dx, dy);
                                                 // Despite the name, this is the first visible row.
                                                 int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                                 // A threshold of ±5 px ignores tiny scrolls.
                                                 // Negative dy moves toward the top. With first
                                                 // visible row 8 and dy -12, the button hides and is
                                                 // rescheduled to reappear 5 seconds later.
                                                 if (dy < -5) {
                                                     if (last > 5) {
                                                         AnimUtils.hideView(ivFload);
                                                         // Removing first keeps only one pending show, so a
                                                         // run of upward scrolls restarts the 5-second wait
                                                         // instead of stacking callbacks.
                                                         ivFload.removeCallbacks(hideFloatRunnable);
                                                         ivFload.postDelayed(hideFloatRunnable, 5000);
                                                     }
                                                 } else if (dy > 5) {
                                                     AnimUtils.showView(ivFload);
                                                 }
                                             }
                                         }
        );
        ivFload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                AnimUtils.showView(ivFload);
            }
        });
    }

    /**
     * The argument keys "fragement" and "id" must match those read in initData.
     */
    public static WzDefaultFragement newInstance(WenzhangBean.DataBeanX.FenleiBean category, int categoryId) {
        WzDefaultFragement fragement = new WzDefaultFragement();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fragement", category);
        bundle.putInt("id", categoryId);
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    protected void initData() {
        // The category is only read inside the loading callbacks below, so a missing argument
        // surfaces there.
        category = (WenzhangBean.DataBeanX.FenleiBean) getArguments().getSerializable("fragement");
        categoryId =  getArguments().getInt("id",0);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor makes showItems clear the list before adding the first
                // page.
                lastEid=0;
                ((CirclePresenter) presenter).listZlqWz(lastEid, categoryId,category.getId());
            }

            @Override
            public void onLoadMore() {
                // With no cursor there is nothing to continue from, so this shows a toast and ends
                // the load-more state without a request.
                if(lastEid==0){
                    UiUtils.showToast("暂无更多数据");
                    recyclerView.completeLoading();
                }else{
                    ((CirclePresenter) presenter).listZlqWz(lastEid, categoryId,category.getId());
                }
            }
        });
    }

    public void setLastEid(int lastEid) {
        this.lastEid = lastEid;
    }


    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showItems(String json) {
        // Ends the refresh or load-more indicator before parsing, whatever the result.
        recyclerView.completeLoading();
        // Checked before lastEid is overwritten, so only a first-page response clears old rows.
        if (lastEid == 0) {
            items.clear();
        }
        WenzhangBean ji = GsonHelper.fromJson(json, WenzhangBean.class);
        // Status 1 is success. Any other status is shown as a toast and passed to
        // UserSession.handleLogoutStatus as a string.
        if (ji.getResult_status() == 1) {
            lastEid =ji.getData().getEid();
            // A page with a null list still moves the cursor but adds no rows.
            if(ji.getData().getData() !=null){
                items.addAll(ji.getData().getData());
            }
        } else {
            UiUtils.showToast(ji.getResult_str());
            UserSession.handleLogoutStatus(getActivity(), String.valueOf(ji.getResult_status()));
        }
        // Runs on every response, so a cleared list is redrawn even when the request failed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wzdefault;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(getLayoutId(), container, false);
        // Binds before the base class's onCreateView runs, so the annotated fields are already set
        // by then.
        binder = ButterKnife.bind(this, inflate);
        super.onCreateView(inflater, container, savedInstanceState);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Unbinds after the base teardown; any exception from unbind is swallowed.
        super.onDestroyView();
        try {
            if (binder != null) {
                binder.unbind();
            }
        } catch (Exception e) {
        }
    }

    /**
     * These loading and error callbacks are deliberately empty; refresh state is driven by the
     * recycler view instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    protected void loadLazyData() {
        try {
            // If rows already exist, such as on a second visit, this only redraws them. Otherwise
            // it starts a refresh 100 ms later.
            if (items.size() > 0) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            } else {
                if(recyclerView !=null){
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.setRefreshing(true);
                        }
                    },100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * The remaining CircleView callbacks and onClick belong to other screens and do nothing here.
     */
    @Override
    public void onShareResult(String json, int position) {

    }

    @Override
    public void onCircleListResult(String json) {

    }

    @Override
    public void onCommentListResult(String json) {

    }

    @Override
    public void onRewardResult(String json) {

    }

    @Override
    public void onFollowResult(String json) {

    }

    @Override
    public void onUnfollowResult(String json) {

    }

    @Override
    public void onCircleDetailResult(String json) {

    }

    @Override
    public void onUserInfoResult(String json) {

    }

    @Override
    public void onPublishResult(String json) {

    }

    @Override
    public void onUploadResult(String json) {

    }

    @Override
    public void onLikeResult(String json, int position) {

    }

    @Override
    public void onCommentResult(String jsons, int position) {

    }

    @Override
    public void onDeleteResult(String json, int position) {

    }

    @Override
    public void onClick(View v) {

    }
}
