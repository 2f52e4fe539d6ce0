/*
 * Shows a paged list of ScannedInfoBean entries, either the viewed list or the favourites list.
 * initData picks the list from a "state" value found in an intent extra or in the data URI's
 * query. Every request goes through MessagePresenter2 with the same requestParams map, whose "eid"
 * entry is the paging cursor. A cursor of 0 asks for the first page, and each successful reply
 * stores the next cursor in lastEid. Replies come in through showResult or onMessage, which treat
 * them the same way. Tapping an entry marks it as viewed and opens its job detail, and if any
 * entry was tapped, onDestroy broadcasts "read".
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.message.ScannedInfoBean;
import com.dalvivio.zlapp.bean.message.ScannedJobBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectedActivity extends BaseAty1 implements MessageView2 {
    /**
     * One map is reused for every request; only the "eid" key is written here, and it is
     * overwritten before each send.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    private SuperRecyclerView recyclerView;
    private ScannedAdapter adapter;
    private List<ScannedInfoBean> scannedList = new ArrayList<>();
    /**
     * True sends requests through listFavResumes, false through listViewedResumes; only initData changes
     * it.
     */
    boolean isCollectedList = true;
    /**
     * Paging cursor. 0 means the next reply replaces the list, and onLoad also treats 0 as having
     * no further page. For example, a refresh sends eid=0; if the reply carries eid 57, the next
     * load-more sends eid=57.
     */
    int lastEid = 0;
    private TextView titleView;
    /**
     * Stays 0 until an entry is tapped, then becomes 1; onDestroy checks it to decide whether to
     * broadcast.
     */
    int hasRead=0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        this.findViewById(R.id.ll_back_blue).setOnClickListener(this);
        titleView = (TextView) this.findViewById(R.id.tv_title_blue);
        recyclerView = (SuperRecyclerView) this.findViewById(R.id.lv_delivert);
        LayoutHelper.setupSuperLinearList(this, recyclerView);

        adapter = new ScannedAdapter(this, scannedList);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Resetting the cursor makes the reply handler clear the old rows before appending
                // the first page.
                lastEid = 0;
                requestParams.put("eid", String.valueOf(lastEid));
                if (isCollectedList)
                    ((MessagePresenter2) presenter).listFavResumes(requestParams);
                else
                    ((MessagePresenter2) presenter).listViewedResumes(requestParams);
            }

            @Override
            public void onLoad() {
                // With no cursor from the last reply there is nothing to request, so only the
                // load-more spinner is stopped.
                if (lastEid != 0) {
                    requestParams.put("eid", String.valueOf(lastEid));
                    if (isCollectedList)
                        ((MessagePresenter2) presenter).listFavResumes(requestParams);
                    else
                        ((MessagePresenter2) presenter).listViewedResumes(requestParams);
                } else
                    recyclerView.finishLoadMore();
            }
        });
        adapter.setOnItemClickListener((SuperBaseAdapter.OnItemClickListener<Object>)(view1, object, position)->
        onScannedItemClick(view1,object,position));
    }

    private void onScannedItemClick(View view1, Object object, int position){
        hasRead=1;
        Bundle bundle = new Bundle();
        // The entry is marked viewed locally and redrawn, so it shows as read without reloading
        // the list.
        scannedList.get(position).setIs_view(1);
        adapter.notifyDataSetChanged();
        // The job detail screen receives the entry's job id under the key "id".
        bundle.putInt("id", scannedList.get(position).getJobInfo().getId());
        AppNavigator.openJobDetail(currentActivity, bundle);
    }

    @Override
    protected void onDestroy() {
        if (hasRead!=0)
            sendBroadcastAction("read");
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collected;
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        final Uri uri = intent.getData();
        String stateStr = intent.getStringExtra("state");
        String number = intent.getStringExtra("num");
        showLoading("");
        // When no "state" extra is present, the value comes from the data URI's query, so the
        // intent must then carry a data URI.
        if (stateStr == null || StringUtils.isEmpty(stateStr)) {
            stateStr = uri.getQueryParameter("state");
        }
        // A state other than "scanned" or "collected" leaves the title unset and sends no request.
        if ("scanned".equals(stateStr)) {
            isCollectedList = false;
            // A missing, empty or "0" count gives the plain title; a count such as "5" adds "（5）"
            // after it.
            if (number == null || StringUtils.isEmpty(number)||"0".equals(number)) {
                titleView.setText("谁查看了我");
            } else {
                titleView.setText("谁查看了我"+"（"+number+"）");
            }
            requestParams.put("eid", String.valueOf(lastEid));
            ((MessagePresenter2) presenter).listViewedResumes(requestParams);
        } else if ("collected".equals(stateStr)) {
            if (number == null || StringUtils.isEmpty(number)||"0".equals(number)) {
                titleView.setText("谁收藏了我");
            } else {
                titleView.setText("谁收藏了我"+"（"+number+"）");
            }
            requestParams.put("eid", String.valueOf(lastEid));
            ((MessagePresenter2) presenter).listFavResumes(requestParams);
        }

    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(String results) {
        dismissLoading();
        recyclerView.finishLoadMore();
        // This check runs before lastEid is updated, so it looks at the cursor of the request
        // being answered; a first-page reply replaces the rows and later pages append.
        if (lastEid == 0) {
            scannedList.clear();
        }
        ScannedJobBean bean = GsonHelper.fromJson(results, ScannedJobBean.class);
        // A resultStatus of 1 means success. Any other status shows resultStr and passes the
        // status to UserSession.handleLogoutStatus, and the rows already shown are kept unless
        // this was a first-page reply.
        if (bean.getResultStatus() == 1) {
            scannedList.addAll(bean.getData().getData());
            lastEid = bean.getData().getEid();
        } else {
            UiUtils.showToast(bean.getResultStr());
            UserSession.handleLogoutStatus(this, bean.getResultStatus() + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDetail(String results) {

    }

    /**
     * Network failure path: stops both loading indicators, leaves the list as it is, and shows the
     * network error.
     */
    @Override
    public void onReset() {
        dismissLoading();
        recyclerView.finishLoadMore();
        UiUtils.showNetworkError();
    }

    /**
     * Handles a reply exactly as showResult does, so either callback can deliver list data.
     */
    @Override
    public void onMessage(String message) {
        dismissLoading();
        recyclerView.finishLoadMore();
        if (lastEid == 0) {
            scannedList.clear();
        }
        ScannedJobBean bean = GsonHelper.fromJson(message, ScannedJobBean.class);
        if (bean.getResultStatus() == 1) {
            scannedList.addAll(bean.getData().getData());
            lastEid = bean.getData().getEid();
        } else {
            UiUtils.showToast(bean.getResultStr());
            UserSession.handleLogoutStatus(this, bean.getResultStatus() + "");

        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showList(String results) {

    }
}
