/*
 * Shows one of two paged lists on the same screen. The intent extra "state" picks the list; when
 * that extra is empty, the "state" query parameter of the intent's data URI is used instead.
 * "scanned" loads viewed resumes and "collected" loads favourited ones. Both requests carry an
 * "eid" cursor in requestParams, and replies arrive in onMessage or showResult. Those two methods
 * handle a reply identically: clear the list on the first page, append rows, store the next cursor
 * and refresh the ScannedAdapter that shares scannedInfos. Tapping a row marks it viewed and opens
 * CuryxListAtyW with the row's job id.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.messages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.frament.message.ScannedAdapter;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.bean.message.ScannedInfoBean;
import com.dalvivio.zlapp.bean.message.ScannedJobBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One screen for two lists. State "scanned" shows who viewed me and loads through listJzViewedResumes.
 * State "collected" shows who collected me and loads through listJzFavResumes.
 */
public class CollectedActivityW extends BaseAty1<MessageView2, MessagePresenter2> implements MessageView2 {

    private ScannedAdapter adapter;

    private TextView titleView;
    private SuperRecyclerView recyclerView;
    private HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Shared by reference with the adapter. Mutating it and then calling notifyDataSetChanged is
     * how the list updates.
     */
    private List<ScannedInfoBean> scannedInfos = new ArrayList<ScannedInfoBean>();
    /**
     * Starts true and only the "scanned" state sets it false. Any other state leaves
     * pull-to-refresh and load-more fetching the favourites list.
     */
    boolean isCollectedMode  = true;
    /**
     * Paging cursor. 0 means the next reply starts a fresh list. After each successful reply it
     * holds the eid the server returned.
     */
    int pageEid = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_collected;
    }

    @Override
    protected MessagePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * Left empty. Refresh and load-more are driven by the recycler's LoadingListener set in
     * initViews.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {


    }

    @Override
    public void initViews() {
        ((View)(findViewById(R.id.ll_back_blue))).setOnClickListener(this);
        titleView = (TextView)(findViewById(R.id.tv_title_blue));
        recyclerView = (SuperRecyclerView)findViewById(R.id.lv_delivert);

        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new ScannedAdapter(this, scannedInfos);
        recyclerView.setAdapter(adapter);

        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 before the request makes the reply handler clear the old rows
                // instead of appending.
                pageEid = 0;
                requestParams.put("eid", String.valueOf(pageEid));
                if (isCollectedMode) {
                    presenter.listJzFavResumes(requestParams);
                } else {
                    presenter.listJzViewedResumes(requestParams);
                }
            }

            @Override
            public void onLoadMore() {
                // A cursor of 0 means nothing has been loaded yet or the server returned 0. In
                // that case no request is sent and the spinner is simply stopped.
                if (pageEid == 0) {
                    recyclerView.completeRefresh();
                } else {
                    // The stored cursor is sent unchanged, so the reply is appended after the
                    // existing rows.
                    requestParams.put("eid", String.valueOf(pageEid));
                    if (isCollectedMode) {
                        presenter.listJzFavResumes(requestParams);
                    } else {
                        presenter.listJzViewedResumes(requestParams);
                    }
                }
            }
        });


        adapter.setOnItemClickListener((itemView, info, pos) -> {
            Bundle bundle = new Bundle();


            // Marks the row viewed in local data right away so the change shows when returning. No
            // request is sent for it here.
            scannedInfos.get(pos).setIs_view(1);
            adapter.notifyDataSetChanged();

            // CuryxListAtyW reads this "id" extra and requests nothing when it is 0 or missing.
            bundle.putInt("id", scannedInfos.get(pos).getJobInfo().getId());
            startActivityWithExtras(CuryxListAtyW.class, bundle);

        });
    }



    @Override
    public void initData() {
        Intent intent = getIntent();

        Uri uri = intent.getData();

        String state = intent.getStringExtra("state");
        String num = intent.getStringExtra("num");


        // Dismissed only by a reply handler or onReset. If the state matches neither case below,
        // no request is sent.
        showLoading("");

        //当不是在普通的环境中，就使用下面的uri获取数据
        if (state== null||StringUtils.isEmpty(state)) {

            // When neither extra holds a state, the intent must carry a data URI, since
            // getQueryParameter is called on it directly.
            state = uri.getQueryParameter("state");


        }
        if ("scanned".equals(state)) {
            isCollectedMode = false;

            // The count is appended only for a non-empty value other than "0". For example, "5"
            // gives "谁查看了我（5）" and "0" gives the bare title.
            if (num!=null&&!StringUtils.isEmpty(num)&&!"0".equals(num) ){
                titleView.setText("谁查看了我（"+num+"）");
            }else {
                titleView.setText("谁查看了我");
            }
            // The first request always goes out with eid "0".
            requestParams.put("eid", String.valueOf(pageEid));
            presenter.listJzViewedResumes(requestParams);

        } else if ("collected".equals(state)) {
            if (num!=null&&!StringUtils.isEmpty(num)&&!"0".equals(num) ){
                titleView.setText("谁收藏了我（"+num+"）");
            }else {
                titleView.setText("谁收藏了我");
            }
            requestParams.put("eid", String.valueOf(pageEid));
            presenter.listJzFavResumes(requestParams);
        }
    }


    @Override
    public void onMessage(String json) {
        dismissLoading();
        recyclerView.completeRefresh();
        // The cursor still holds the value sent with the request. So 0 (a refresh or first load)
        // replaces the rows, and any other value appends to them.
        if (pageEid == 0) {
            scannedInfos.clear();
        }
        ScannedJobBean data = GsonHelper.fromJson(json, ScannedJobBean.class);
        // Status 1 is success. Any other status shows the server's message and passes the status,
        // as a string, to the logout handler.
        if (data.getResultStatus() == 1) {
            scannedInfos.addAll(data.getData().getData());
            pageEid = data.getData().getEid();
        } else {
            UiUtils.showToast(data.getResultStr());
            UserSession.handleLogoutStatus(this, data.getResultStatus() + "");
        }
        // Called on failure too, so a list cleared above is redrawn as empty.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showList(String json) {

    }

    @Override
    public void showDetail(String json) {

    }

    /**
     * Factory used by createPresenter.
     */
    protected MessagePresenter2  newPresenter() {
        return new MessagePresenter2();
    }
    @Override
    public void onReset() {
        // On a failed request the spinners stop and a network error is shown. The list and the
        // cursor are left untouched.
        dismissLoading();
        recyclerView.completeRefresh();
        UiUtils.showNetworkError();
    }
    @Override
    public void showResult(String json) {
        // Same handling as onMessage, because replies may arrive through either callback.
        dismissLoading();
        recyclerView.completeRefresh();
        if (pageEid == 0) {
            scannedInfos.clear();
        }
        ScannedJobBean data = GsonHelper.fromJson(json, ScannedJobBean.class);
        if (data.getResultStatus() == 1) {
            scannedInfos.addAll(data.getData().getData());
            pageEid = data.getData().getEid();
        } else {
            UiUtils.showToast(data.getResultStr());
            UserSession.handleLogoutStatus(this, data.getResultStatus() + "");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back_blue) {
            finish();
        }
    }

}
