/*
 * Shows a paged list of communion entries with pull-to-refresh and load-more, titled with the
 * count passed in the "num" extra. initData wires a CommunionAdapter over the shared dataList,
 * shows a loading dialog and requests the first page through WantPartPresenter.startChatById.
 * onMessage parses each JSON reply into CommunionBean, then either appends the items and stores
 * the reply's eid as the next page cursor, or shows the server message and hands the status to the
 * logout check. onReset stops the spinners and reports a network error. Tapping a row opens the
 * detail page for that entry's resume id.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.communion.CommunionBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.communion.DataBean;
import com.dalvivio.zlapp.companyui.communion.CommunionAdapter;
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

public class CommunionAtyJ extends BaseAty1 implements PartJobView {


    private LinearLayout emptyLayout;
    private View rootView10;
    private SuperRecyclerView recyclerView;
    private CommunionAdapter adapter;
    //下载更多
    private int pageIndex = 0;

    /**
     * Backing list shared by reference with the adapter. onMessage mutates it in place and then
     * notifies the adapter, so it is never reassigned.
     */
    private List<DataBean> dataList = new ArrayList<>();
    private LinearLayout headerLayout;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter. Every presenter call in this class casts to
        // WantPartPresenter, so any override must still return that type.
        return newPresenter();
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("交流(" + getIntent().getExtras().getString("num") + ")");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        recyclerView = (SuperRecyclerView) findViewById(R.id.lv_delivert);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty_collection);
    }

    /**
     * Factory used only by createPresenter.
     */
    protected WantPartPresenter newPresenter() {
        return new WantPartPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        }
    }

    @Override
    public void initData() {
        LayoutHelper.setupSuperLinearList(this, recyclerView);
        adapter = new CommunionAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting the cursor to 0 makes onMessage clear dataList before adding the first
                // page again.
                pageIndex = 0;
                ((WantPartPresenter) presenter).startChatById(pageIndex);
            }

            @Override
            public void onLoad() {
                // A cursor of 0 means no next page is known, either because no successful reply
                // has arrived yet or because the last reply's eid was 0. Re-fetching here would
                // reload the first page, so load-more only ends the loading state. Example: a
                // reply sets eid to 0, and the next pull-up just calls finishLoading.
                if (pageIndex == 0) {
                    recyclerView.finishLoading();
                } else {
                    ((WantPartPresenter) presenter).startChatById(pageIndex);
                }
            }
        });

        adapter.setOnItemClickListener(new SuperBaseAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(View view, Object item, int position) {
                Bundle bundle = new Bundle();
                // The position indexes dataList directly, which works because the adapter holds
                // the same list.
                bundle.putInt("id", dataList.get(position).getResume_id());
                AppNavigator.openCurriculumDetail(currentActivity, bundle);
            }
        });
        // Shown before the first request. It is dismissed by the view callback onLoad below, not
        // by the listener's onLoad.
        showLoading("");
        ((WantPartPresenter) presenter).startChatById(pageIndex);
    }

    /**
     * PartJobView callback, distinct from the recycler's load-more listener. It closes the dialog
     * opened in initData.
     */
    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMessage(String result) {
        // Ends whichever refresh or load-more spinner triggered this reply.
        recyclerView.finishLoading();
        // Clearing only for the first page lets later pages append. Example: with a cursor of 20,
        // the new items are added after the existing ones.
        if (pageIndex == 0)
            dataList.clear();
        CommunionBean bean = GsonHelper.fromJson(result, CommunionBean.class);

        // A status of 1 means success. eid becomes the cursor for the next load-more, so a reply
        // with eid 40 makes the following pull-up request 40.
        if (bean.getResult_status() == 1) {
            dataList.addAll(bean.getData().getData());
            pageIndex = bean.getData().getEid();
        } else {
            // On failure the list keeps its current items. The numeric status is passed as a
            // string so the session helper can react to it.
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
        // A non-empty list, including one left over after a failed later page, is redrawn. Only an
        // empty result swaps the recycler for the empty layout.
        if (dataList.size() > 0) {
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Error path: stops the spinner so the list can be pulled again.
     */
    @Override
    public void onReset() {
        recyclerView.finishLoading();
        UiUtils.showNetworkError();
    }

    /**
     * The remaining PartJobView callbacks have no effect on this screen.
     */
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


    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_communionaty;
    }
}
