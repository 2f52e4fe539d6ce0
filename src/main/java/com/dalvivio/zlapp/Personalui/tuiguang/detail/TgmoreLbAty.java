/*
 * Shows a paged list of ad entries for the wz_id passed in the launch intent, with a status
 * filter. Pull-to-refresh, load-more, the filter popup and the "tgresuch" broadcast all work on
 * the shared queryParams map (wz_id, the eid cursor and an optional zt status) and hand it to
 * presenter.submitCounters. Responses arrive in onMessage, which parses the JSON, appends rows to
 * dataList (the same list the adapter renders) and stores the next cursor in lastEid. A lastEid of
 * 0 marks a first-page request, so onMessage clears the old rows before appending. Tapping a row
 * opens TgdetailActivity with that row's id.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivio.zlapp.Personalui.frament.job.DropDownPopupWindow;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.Personalui.tuiguang.TuiGuangPresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.adapter.PreSearchAdapter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.tgbean.TgmorelbBean;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TgmoreLbAty extends BaseAty1<MessageView2, TuiGuangPresenter> implements MessageView2 {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.re_list)
    SuperRecyclerView xRecyclerView;
    /**
     * Paging cursor taken from the last successful response's eid. A value of 0 means the next
     * response is a first page, and onLoadMore reads a 0 as no further pages.
     */
    int lastEid;
    /**
     * Status sent as zt. The value -1 means no filter and removes zt from the query; the popup
     * sets 1, 2 or 9.
     */
    int statusFilter=-1;
    /**
     * Keys stay in this map between requests, so every path resets eid and adds or removes zt
     * before submitting.
     */
    Map<String, Integer> queryParams = new HashMap<>();
    /**
     * Passed to the adapter by reference, so rows added or cleared here appear after
     * notifyDataSetChanged.
     */
    List<TgmorelbBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    TgmorelbADP adapter;
    RefreshReceiver refreshReceiver;
    DropDownPopupWindow filterPopup;//筛选

    @Override
    public int getLayoutId() {
        return R.layout.activity_tgmorelbaty;
    }

    int wzId;
    @Override
    protected TuiGuangPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The launch intent must carry an extras bundle; a missing wzid falls back to 0.
        wzId = getIntent().getExtras().getInt("wzid",0);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("广告列表");
        baseTopText2.setText("筛选");
        baseTopText2.setOnClickListener(this::onFilterClick);
        // wz_id is set once and never removed, so every request carries it.
        queryParams.put("wz_id", wzId);
        LayoutHelper.setupSuperLinearList(TgmoreLbAty.this, xRecyclerView);

        adapter = new TgmorelbADP(this, dataList);
        xRecyclerView.setAdapter(adapter);
        if (xRecyclerView != null) {
            // Posted so it runs after initViews returns: it shows the loading dialog and puts the
            // list into its refreshing state. The same steps run when the refresh broadcast
            // arrives.
            xRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    showLoading("");
                    xRecyclerView.setRefreshing(true);
                }
            });
        }
        // Pauses Glide image requests while the list is dragged or flinging and resumes them when
        // it stops. Each call is wrapped so that a failing Glide call is only logged.
        xRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        try {
                            Glide.with(TgmoreLbAty.this).resumeRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        try {
                            Glide.with(TgmoreLbAty.this).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        try {
                            Glide.with(TgmoreLbAty.this).pauseRequests();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
        xRecyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Resetting the cursor to 0 asks for the first page and also makes onMessage clear
                // the old rows.
                lastEid = 0;
                queryParams.put("eid", lastEid);
                // zt must be removed explicitly for -1, because the map still holds the value from
                // an earlier filtered request.
                if (-1 != statusFilter) {
                    queryParams.put("zt", statusFilter);
                } else {
                    queryParams.remove("zt");
                }
                presenter.submitCounters(queryParams);
            }

            @Override
            public void onLoadMore() {
                // A 0 cursor here means the last response returned eid 0 or nothing has loaded
                // yet. No request is sent and the loading footer is stopped.
                if (lastEid == 0) {
                    UiUtils.showToast("暂无更多数据");
                    xRecyclerView.completeRefresh();
                    return;
                }
                // Example: the first page returned eid 57, so this asks with eid=57, and onMessage
                // appends instead of clearing because lastEid is not 0.
                queryParams.put("eid", lastEid);
                if (-1 != statusFilter) {
                    queryParams.put("zt", statusFilter);
                } else {
                    queryParams.remove("zt");
                }
                presenter.submitCounters(queryParams);
            }
        });

        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, int postion) {
                TgmorelbBean.DataBeanX.DataBean bean = (TgmorelbBean.DataBeanX.DataBean) item;
                Bundle ex=new Bundle();
                ex.putInt("id", bean.getId());
                startActivityWithExtras(TgdetailActivity.class, ex);
            }
        });


        // The "tgresuch" broadcast reruns the loading steps; the receiver is unregistered in
        // onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("tgresuch");
        refreshReceiver = new RefreshReceiver();
        registerReceiver(refreshReceiver, filter);

    }

    @Override
    public void onClick(View view) {

    }

    private void onFilterClick(View view) {
        showFilterPopup(baseTopText2);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // The field is null when initViews never ran; unregisterReceiver throws for a receiver
        // that was not registered.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
        super.onDestroy();
    }
    private void showFilterPopup(View anchor) {
        // A new popup is built on each tap of the filter button, sized to fill the screen.
        View contentView = getLayoutInflater().inflate(R.layout.yqjl_rpurpose_item, null, false);
        filterPopup = new DropDownPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Any touch reaching the popup's content view dismisses it.
        contentView.setOnTouchListener(this::onPopupTouch);
        // Option order matters: the switch below maps position 0 to -1 (no filter), 1 to 1, 2 to 2
        // and 3 to 9.
        ArrayList<String> list = new ArrayList<>();
        list.add("全部");
        list.add("未通过");
        list.add("已暂停");
        list.add("投放中");
        CustomListview customlist = contentView.findViewById(R.id.customlist);
        customlist.setAdapter(new PreSearchAdapter(this, list));
        customlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        statusFilter = -1;
                        break;
                    case 1:
                        statusFilter =1;
                        break;
                    case 2:
                        statusFilter = 2;
                        break;
                    case 3:

                        statusFilter = 9;
                        break;
                }
                // A new filter restarts from the first page; with lastEid 0, onMessage replaces
                // the rows instead of appending.
                lastEid = 0;
                queryParams.put("eid", lastEid);
                if (-1 != statusFilter) {
                    queryParams.put("zt", statusFilter);
                } else {
                    queryParams.remove("zt");
                }
                presenter.submitCounters(queryParams);

                // The field is nulled after dismissing so onPopupTouch finds no popup to close.
                if (filterPopup != null && filterPopup.isShowing()) {
                    filterPopup.dismiss();
                    filterPopup = null;
                }
            }
        });
        filterPopup.showAsDropDown(anchor);

    }
    //移除
    private boolean onPopupTouch(View v, MotionEvent event) {
        // Returns false, leaving the touch unconsumed after the popup is closed.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            filterPopup = null;
        }
        return false;
    }


    @Override
    public void showResult(String result) {

    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void showDetail(String result) {

    }

    /**
     * Protected so a subclass can supply a different presenter to createPresenter.
     */
    protected TuiGuangPresenter newPresenter() {
        return new TuiGuangPresenter();
    }
    @Override
    public void onLoad() {//加载完成
        dismissLoading();
        xRecyclerView.completeRefresh();
    }

    @Override
    public void onRefresh() {

    }
    @Override
    public void onReset() {

    }

    @Override
    public void onMessage(String result) {
        // The clear runs before parsing, so a failed first-page response leaves the list empty.
        // For example, a non-1 result_status after a filter change clears the rows, shows
        // result_str and passes that status to handleLogoutStatus.
        xRecyclerView.completeRefresh();
        if (lastEid == 0) {
            dataList.clear();
        }
        TgmorelbBean tgData = GsonHelper.fromJson(result, TgmorelbBean.class);
        if (tgData.getResult_status() == 1) {
            if (tgData.getData().getData() != null)
                dataList.addAll(tgData.getData().getData());
            // The cursor advances only on success, so a failed load-more keeps the old eid and can
            // be retried.
            lastEid = tgData.getData().getEid();
        } else {
            UiUtils.showToast(tgData.getResult_str());
            UserSession.handleLogoutStatus(this, tgData.getResult_status() + "");
        }
        // Called in both branches so a cleared list is redrawn empty.
        adapter.notifyDataSetChanged();
    }
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("tgresuch".equals(intent.getAction())) {
                if (xRecyclerView != null) {
                    xRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            showLoading("");
                            xRecyclerView.setRefreshing(true);
                        }
                    });
                }
            }
        }
    }
}
