/*
 * Activity listing, one page at a time, the records behind either the collected or the scanned
 * message. initData takes the mode from the "state" extra, or else from the launch URI, sets the
 * title and requests the first page with eid 0. The list's refresh and load-more listeners resend
 * the same request with the eid cursor reset or carried forward. showResult and onMessage both
 * parse the reply into ScannerdcoBean, replace or extend the list and store the next cursor.
 * Tapping a row marks it viewed and opens the resume list for that row's resume id.
 */
package com.dalvivio.zlapp.partjob.part.frament.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned.DataBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.collectscanned.ScannerdcoBean;
import com.dalvivio.zlapp.companyui.frament.message.ScannedAdapterC;
import com.dalvivio.zlapp.companyui.frament.message.presenter.MessagePresenter;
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

/**
 * 谁收藏了我
 */

public class CollectedCActivityJ extends BaseAty1 implements MessageView2 {
    /**
     * Title view taken from the shared blue header and filled in initData.
     */
    private TextView titleText;
    private SuperRecyclerView recyclerView;
    private ScannedAdapterC adapter;
    /**
     * One map reused for every request; this activity only ever puts the "eid" key into it,
     * overwriting the old value.
     */
    private HashMap<String, String> requestParams = new HashMap<>();
    /**
     * The adapter holds this same list, so changing it in place and calling notifyDataSetChanged
     * redraws the rows.
     */
    private List<DataBean> dataList = new ArrayList<>();
    /**
     * True means paging calls getJzFavJobList (collected); initData sets it to false for "scanned",
     * which pages through viewJzJobList.
     */
    boolean isScanned = true;
    /**
     * Paging cursor. It is 0 before the first page and right after a refresh, and otherwise holds
     * the eid from the latest successful reply.
     */
    int lastEid = 0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onClick(View v) {
        // The back row is the only view registered with this listener.
        int id = v.getId();
        if (id == R.id.ll_back_blue) {
            finish();
        }
    }

    @Override
    public void initViews() {
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.tv_title_blue);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);

        // The list setup runs before the adapter is attached.
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new ScannedAdapterC(this, dataList);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor before the request makes the reply handler clear the old
                // rows instead of appending to them.
                lastEid = 0;
                requestParams.put("eid", String.valueOf(lastEid));
                if (isScanned) {
                    ((MessagePresenter) presenter).getJzFavJobList(requestParams);
                } else {
                    ((MessagePresenter) presenter).viewJzJobList(requestParams);
                }
            }

            @Override
            public void onLoad() {
                // an eid of 0 means there is no further page
                if (lastEid == 0) {
                    recyclerView.loadComplete();
                    return;
                }
                // Sends the cursor from the last reply, so the server returns the page after it.
                requestParams.put("eid", String.valueOf(lastEid));
                if (isScanned) {
                    ((MessagePresenter) presenter).getJzFavJobList(requestParams);
                } else {
                    ((MessagePresenter) presenter).viewJzJobList(requestParams);
                }
            }
        });

        adapter.setItemListener(new SuperBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Object o, int position) {
                Bundle bundle = new Bundle();
                // Marks the row viewed locally and redraws it before leaving, so the change shows
                // on return without a reload.
                dataList.get(position).setIs_view(1);
                adapter.notifyDataSetChanged();
                bundle.putInt("id",dataList.get(position).getResume_info().getId());
                // Passes the resume's id, not the record's own id, under the key "id".
                AppNavigator.openCurriculumList(BaseAty1.currentActivity, bundle);
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // "num" is only shown as a count in the title.
        String state = intent.getStringExtra("state");
        String uid = intent.getStringExtra("num");
        showLoading("");
        // If the "state" extra is missing or empty, the mode comes from the "state" query
        // parameter of the URI that started the activity.
        if (state == null || StringUtils.isEmpty(state)) state = uri.getQueryParameter("state");

        // Only "scanned" and "collected" send a request; any other value leaves the list empty.
        if ("scanned".equals(state)) {
            isScanned = false;
            // A null, empty or "0" num gives the plain title; a num of "5" appends "（5）" to it.
            if (uid == null || StringUtils.isEmpty(uid) || "0".equals(uid)) {
                titleText.setText("谁查看了我");
            } else titleText.setText("谁查看了我（" + uid + "）");
            // The first page is asked for with the cursor still at its initial 0.
            requestParams.put("eid", String.valueOf(lastEid));
            ((MessagePresenter) presenter).viewJzJobList(requestParams);
        }else if ("collected".equals(state)){
            if (uid == null || StringUtils.isEmpty(uid) || "0".equals(uid)){
                titleText.setText("谁收藏了我");
            } else titleText.setText("谁收藏了我（" + uid + "）");
            requestParams.put("eid", String.valueOf(lastEid));
            ((MessagePresenter) presenter).getJzFavJobList(requestParams);
        }
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {
        // On a failed request the spinner and the list's refresh or load state are ended before
        // the network error shows.
        dismissLoading();
        recyclerView.loadComplete();
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String result) {
        dismissLoading();
        recyclerView.loadComplete();
        // Clearing only at cursor 0 means a first load or refresh replaces the rows, while
        // load-more appends. For example, refresh sets 0, the rows are cleared and a page is
        // added; if that page returns eid 37, the next load sends 37 and its rows are appended.
        if (lastEid == 0) {
            dataList.clear();
        }
        ScannerdcoBean scannerdcoBean = GsonHelper.fromJson(result, ScannerdcoBean.class);
        // Status 1 means success; any other status shows the server text and is passed as a string
        // to the logout check.
        if (scannerdcoBean.getResult_status() == 1) {
            dataList.addAll(scannerdcoBean.getData().getData());
            // The reply's eid becomes the next cursor, and an eid of 0 makes onLoad stop asking
            // for more.
            lastEid = scannerdcoBean.getData().getEid();
        }else {
            UiUtils.showToast(scannerdcoBean.getResult_str());
            UserSession.handleLogoutStatus(this, scannerdcoBean.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the reply exactly like showResult, so either callback keeps the list and cursor in
     * step.
     */
    @Override
    public void onMessage(String result) {
        dismissLoading();
        recyclerView.loadComplete();
        if (lastEid == 0) {
            dataList.clear();
        }
        ScannerdcoBean scannerdcoBean = GsonHelper.fromJson(result, ScannerdcoBean.class);
        if (scannerdcoBean.getResult_status() == 1) {
            dataList.addAll(scannerdcoBean.getData().getData());
            lastEid = scannerdcoBean.getData().getEid();
        }else {
            UiUtils.showToast(scannerdcoBean.getResult_str());
            UserSession.handleLogoutStatus(this, scannerdcoBean.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * List and detail replies are not used by this screen.
     */
    @Override
    public void showList(String result) {

    }

    @Override
    public void showDetail(String result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collected;
    }
}
