/*
 * Lists flower-send records on a SuperRecyclerView with pull-to-refresh and load-more, through a
 * MessagePresenter. initViews sets up the list with a FlowerRecordAdapter over dataList and
 * requests loadArchive with pageIndex 0. Refresh resets pageIndex to 0, and load-more requests
 * with the current pageIndex. Each reply arrives in onMessage, which clears the list only when
 * pageIndex is 0, appends the returned records, stores the reply's eid as the next pageIndex and
 * notifies the adapter.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.mzoon.flower.FlowerRecordBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class FlowersRecordActivity extends BaseAty1 implements MessageView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    @BindView(R.id.activity_collection)
    LinearLayout activityCollection;
    @BindView(R.id.lv_job_collection)
    SuperRecyclerView lvDelivery;

    /**
     * Page 0 marks a fresh load; each reply sets it to its eid, where load-more goes on.
     */
    int pageIndex = 0;
    private FlowerRecordAdapter adapter;
    /**
     * Passed to the adapter's constructor; onMessage clears it and appends to it.
     */
    private List<FlowerRecordBean.DataBeanX.DataBean> dataList = new ArrayList<>();

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        baseTopText1.setText("我送过谁");
        topBack(baseTopLeftBtn);

        LayoutHelper.setupSuperLinearList(this, lvDelivery);
        adapter = new FlowerRecordAdapter(this, dataList);
        lvDelivery.setAdapter(adapter);
        lvDelivery.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes onMessage clear the list before adding the first page.
                pageIndex = 0;
                ((MessagePresenter) presenter).loadArchive(pageIndex);
            }

            // Asks again from the eid stored by the last successful reply.
            @Override
            public void onLoadMore() {
                ((MessagePresenter) presenter).loadArchive(pageIndex);
            }
        });

        // dismissLoading is called from onLoad.
        showLoading("");
        ((MessagePresenter) presenter).loadArchive(pageIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flowers_record;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    /**
     * This and the other empty callbacks below do nothing on this screen.
     */
    @Override
    public void showResult(String json) {

    }

    @Override
    public void showStatus(String json) {

    }

    @Override
    public void showReloaded(String json) {

    }

    @Override
    public void showFiltered(String json) {

    }

    @Override
    public void showPage(String json) {

    }

    @Override
    public void showList(String json) {

    }

    @Override
    public void showByKey(String json) {

    }

    @Override
    public void showDetail(String json) {

    }

    @Override
    public void showSorted(String json) {

    }

    @Override
    public void onMessage(String msgListJson) {

        // The refresh or load-more indicator is stopped whatever the result.
        lvDelivery.refreshComplete();
        // This check runs before the reply is parsed, so with pageIndex 0 the list is emptied even
        // when the reply then reports a failure.
        if (pageIndex == 0) {
            dataList.clear();
        }
        FlowerRecordBean msgBean = GsonHelper.fromJson(msgListJson, FlowerRecordBean.class);
        if (msgBean.getResult_status() == 1) {

            if (msgBean.getData().getData() != null) {
                dataList.addAll(msgBean.getData().getData());
            }
            // The next load-more starts here. For example, eid 42 makes the next load-more call
            // loadArchive(42), while a refresh goes back to 0.
            pageIndex = msgBean.getData().getEid();
        } else {
            // On failure pageIndex is kept, so a later load-more repeats the same request.
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
        // The adapter is notified on both outcomes, so a list cleared above is shown as empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        // Hides the loading indicator shown at the end of initViews.
        dismissLoading();
    }

    @Override
    public void onReset() {
    }
}
