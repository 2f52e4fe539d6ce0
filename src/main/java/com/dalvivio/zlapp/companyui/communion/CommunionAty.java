/*
 * Lists communion entries page by page. initData wires the adapter and the refresh/load-more
 * listener, then fires the first request. CommunionPresenter fetches through ApiService, and its
 * callbacks return here. onMessage parses the JSON, appends rows and stores the response's eid in
 * cursor as the next page token; cursor 0 marks the first page, which replaces the list. Tapping a
 * row opens the resume detail for that row's resume_id.
 */
package com.dalvivio.zlapp.companyui.communion;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.communion.CommunionBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.communion.DataBean;
import com.dalvivio.zlapp.companyui.communion.mvp.CommunionPresenter;
import com.dalvivio.zlapp.companyui.communion.mvp.CommunionView;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class CommunionAty extends BaseAty1<CommunionView, CommunionPresenter> implements CommunionView {
    private CommunionAdapter adapter;
    /**
     * Paging token sent as eid. The value 0 requests the first page and is replaced by the eid
     * that each successful response returns.
     */
    private int cursor = 0;
    private SuperRecyclerView recyclerView;
    private View rootView;
    private LinearLayout listContainer;
    private LinearLayout emptyLayout;
    /**
     * Shared with the adapter, so onMessage changes this list in place and only needs
     * notifyDataSetChanged.
     */
    private List<DataBean> dataList = new ArrayList<>();

    @Override
    protected CommunionPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title_blue);

        // Requires a "num" extra in the starting intent, since getExtras() is dereferenced
        // directly. Example: num "5" gives the title 交流(5).
        tv_title.setText("交流" + "(" + getIntent().getExtras().getString("num") + ")");

        findViewById(R.id.ll_back_blue).setOnClickListener(this);

        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new CommunionAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset so that onMessage clears dataList before adding the first page again.
                cursor = 0;
                presenter.loadCommunionList(String.valueOf(cursor));
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 means no page token is held, so load-more just ends the spinner
                // instead of requesting the first page again.
                if (cursor == 0) {
                    recyclerView.finishLoading();
                } else {
                    presenter.loadCommunionList(String.valueOf(cursor));
                }
            }
        });

        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object o, int position) {
                Bundle bundle = new Bundle();
                // Reads from dataList, the same list the adapter shows, so the position matches
                // the tapped row.
                bundle.putInt("id", dataList.get(position).getResume_id());
                AppNavigator.openResumeDetail(currentActivity, bundle);
            }
        });

        // Shown before the first request; onLoad, which the presenter calls on completion or
        // error, dismisses it.
        showLoading("");
        presenter.loadCommunionList(String.valueOf(cursor));
    }

    protected CommunionPresenter newPresenter() {
        return new CommunionPresenter();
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
    public int getLayoutId() {
        return R.layout.activity_cui_communionaty;
    }

    /**
     * Left empty, although the presenter calls it before each request; the loading dialog is shown
     * in initData instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {
        // Ends whichever refresh or load-more indicator started this request.
        recyclerView.finishLoading();
        if (cursor == 0) {
            dataList.clear();
        }
        CommunionBean bean = GsonHelper.fromJson(message, CommunionBean.class);
        // A result_status of 1 is success. Any other value shows the server message and goes
        // through UserSession.handleLogoutStatus.
        if (bean.getResult_status() == 1) {
            dataList.addAll(bean.getData().getData());
            cursor = bean.getData().getEid();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
        // An empty result hides the list and shows emptyLayout.
        if (dataList.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReset() {
        // Called from the presenter's onError: stops the indicators and shows the network error.
        recyclerView.finishLoading();
        UiUtils.showNetworkError();
    }
}
