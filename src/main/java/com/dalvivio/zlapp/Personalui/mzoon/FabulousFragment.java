/*
 * Shows a pull-to-refresh, load-more list of FabulousBean entries fetched with
 * MessagePresenter.loadInbox. FabulousAdapter renders the same dataList object, so showDetail
 * changes it in place and then calls notifyDataSetChanged. A refresh resets pageIndex to 0, a
 * load-more sends the eid from the previous response, and showDetail uses pageIndex to choose
 * between replacing and appending.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.mzoon.fabulous.FabulousBean;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LayoutHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;

public class FabulousFragment extends BaseFragment implements MessageView {
    private View rootView;
    private SuperRecyclerView recyclerView;
    /**
     * Position sent to loadInbox: 0, then the eid of the last reply. 0 makes showDetail replace the
     * list instead of appending to it.
     */
    private int pageIndex = 0;
    /**
     * The same list object the adapter renders; it must be changed in place, not reassigned, or
     * the adapter keeps showing the old one.
     */
    private ArrayList<FabulousBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    FabulousAdapter adapter;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout and keeps the root; initView reads its views from rootView, so
        // it depends on this having run.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;

    }

    @Override
    protected void initView() {
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.lv_interview);
        LayoutHelper.setupSuperLinearList(getActivity(), recyclerView);
        adapter = new FabulousAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new SuperRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so showDetail clears the old rows when the first page
                // arrives.
                pageIndex = 0;
                ((MessagePresenter) presenter).loadInbox(pageIndex);
            }

            // Sends pageIndex unchanged; it holds whatever eid the previous showDetail stored.
            @Override
            public void onLoadMore() {
                ((MessagePresenter) presenter).loadInbox(pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        // The loading dialog is dismissed in onLoad, not in showDetail.
        showLoading("");
        ((MessagePresenter) presenter).loadInbox(pageIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interview;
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

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showDetail(String result) {
        // Stops the refresh or load-more indicator first, so it also stops when the status is a
        // failure.
        recyclerView.refreshComplete();
        if (pageIndex == 0) {
            dataList.clear();
        }
        FabulousBean fabulousBean = GsonHelper.fromJson(result, FabulousBean.class);
        if (fabulousBean.getResult_status() == 1) {
            if (fabulousBean.getData() != null) {
                if (fabulousBean.getData().getData() != null) {
                    dataList.addAll(fabulousBean.getData().getData());
                }
                // Example: a first page with eid 57 and ten items replaces the list with those
                // ten, and the next load-more sends 57; a response with eid 0 makes the next
                // load-more clear the list again. Without data, pageIndex keeps its value.
                pageIndex = fabulousBean.getData().getEid();
            }
        } else {
            UiUtils.showToast(fabulousBean.getResult_str());
            // The status number, not the response, goes to handleLogoutStatus as a string; for
            // example, 2 becomes "2".
            UserSession.handleLogoutStatus(getActivity(), fabulousBean.getResult_status() + "");
        }
        // Runs on both branches, so a first-page failure redraws the list empty after the clear
        // above.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showList(String result) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void showSorted(String result) {

    }

    @Override
    public void showFiltered(String result) {

    }

    @Override
    public void showStatus(String result) {

    }

    @Override
    public void showByKey(String result) {

    }

    @Override
    public void showReloaded(String result) {

    }

    @Override
    public void showPage(String result) {

    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onClick(View view) {
    }
}
