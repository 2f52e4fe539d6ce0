/*
 * Shows a paged list of the user's job deliveries and opens a job's detail when a row is tapped.
 * initData wires the list to the adapter and sets refresh and load-more handlers that call the
 * presenter's getApplicationList with the current pageIndex. It then makes the first request
 * behind a loading indicator. onMessage parses each reply as a DeliverWBean, keeps the returned
 * eid as the cursor for the next request, and appends rows to the shared items list that the
 * adapter renders. onLoad and onReset end the loading and refresh states.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.WPART.mine.deliver.DeliverWBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.wantpart.WantPartPresenter;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 我/投递兼职
 */
public class DeliveryAtyW extends BaseAty1 implements PartJobView {

    private View rootView;

    private SuperRecyclerView recyclerView;
    private DeliveryAdapterW adapter;
    //分页游标, 0 表示从头加载
    private int pageIndex = 0;
    /**
     * The same list instance is handed to the adapter in initData, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<DeliverWBean.DataBeanX.DataBean> items = new ArrayList<>();
    private LinearLayout contentLayout;
    private LinearLayout emptyLayout;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected WantPartPresenter newPresenter() {
        return new WantPartPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_deliveryaty;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("投递(" + getIntent().getExtras().getString("num") + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this,recyclerView);
        adapter = new DeliveryAdapterW(this,items);
        recyclerView.setAdapter(adapter);
        recyclerView.setPadding(0,0,0,0);

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting before the request makes onMessage clear the old rows when the reply
                // arrives.
                pageIndex = 0;
                ((WantPartPresenter) presenter).getApplicationList(pageIndex);
            }

            @Override
            public void onLoadMore() {
                ((WantPartPresenter) presenter).getApplicationList(pageIndex);
            }
        });
        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, Object item, int position) {
                Bundle b = new Bundle();
                // The tapped position indexes items directly, and the detail screen receives the
                // job_box id under the key "id".
                b.putInt("id",items.get(position).getJob_box().getId());
                AppNavigator.openPartJobDetail(currentActivity, b);
            }
        });
        showLoading("");
        ((WantPartPresenter) presenter).getApplicationList(pageIndex);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:

                finish();
                break;
        }
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void showJobClassList(String result) {
    }

    @Override
    public void showJobDetail(String result) {
    }

    @Override
    public void onMessage(String result) {
        recyclerView.completeLoad();
        // This is checked before pageIndex is reassigned below, so only a reply to a first-page
        // request (pageIndex 0) replaces the list, and later pages append.
        if (pageIndex == 0) {
            items.clear();
        }
        DeliverWBean deliverWBean = GsonHelper.fromJson(result,DeliverWBean.class);
        if (deliverWBean.getResult_status()==1){
            // The server's eid becomes the cursor: a first reply with eid 20 makes the next
            // load-more request send 20.
            pageIndex = deliverWBean.getData().getEid();
            if (deliverWBean.getData().getData()!=null)
            items.addAll(deliverWBean.getData().getData());
        }else{
            UiUtils.showToast(deliverWBean.getResult_str());
            // On a failed status the status code goes to the logout check, which may end the
            // session.
            UserSession.handleLogoutStatus(currentActivity,""+deliverWBean.getResult_status());
        }

        // With no rows at all, the list is hidden and the empty layout is shown; this method never
        // switches them back.
        if (items.size()>0){
            adapter.notifyDataSetChanged();
        }else{
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showFavoriteJobs(String result) {
    }

    @Override
    public void showFavoriteRemoved(String result) {
    }

    @Override
    public void showSubmitResult(String result) {
    }

    @Override
    public void showChatResult(String result) {
    }

    @Override
    public void showApplicationList(String result) {
    }

    @Override
    public void showRedPacket(String result) {
    }
    public void initListener() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        // Stops the refresh or load-more spinner so the list can be pulled again after the network
        // error.
        recyclerView.completeLoad();
        UiUtils.showNetworkError();
    }
}
