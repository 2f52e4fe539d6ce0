/*
 * Shows a paged list of like entries in a SuperRecyclerView, fed by MessagePresenter.loadSent.
 * initData makes the first request with pageIndex 0. Pull-to-refresh resets pageIndex to 0, and
 * load-more reuses the value taken from the last response. showDetail parses each JSON reply,
 * clears or extends fabulousList and notifies the adapter built over that list.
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

/**
 * 点赞列表Fragment
 */

public class FabulousFragmentOther extends BaseFragment implements MessageView {
    private View rootView;
    /*页码*/
    private int pageIndex = 0;
    /**
     * Handed to FabulousAdapter in initView and only ever changed in place, by clear and addAll in
     * showDetail.
     */
    private ArrayList<FabulousBean.DataBeanX.DataBean> fabulousList = new ArrayList<>();
    private SuperRecyclerView recyclerView;
    FabulousAdapter adapter;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_interview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept because initView looks up the recycler view in it, so initView depends
        // on this having run first.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onMessage(String data) {

    }


    @Override
    public void showDetail(String data) {
        // Stops the refresh or load-more indicator before parsing, so it also stops when the reply
        // reports a status other than 1.
        recyclerView.refreshComplete();
        // pageIndex 0 marks a fresh load, and the old entries are cleared before the status is
        // checked, so a failed first page leaves the list empty.
        if (pageIndex == 0) {
            fabulousList.clear();
        }
        FabulousBean fabulousBean = GsonHelper.fromJson(data, FabulousBean.class);
        if (fabulousBean.getResult_status() == 1) {
            if (fabulousBean.getData() != null) {
                if (fabulousBean.getData().getData() != null) {
                    fabulousList.addAll(fabulousBean.getData().getData());
                }
                // The next page cursor comes from the response's eid rather than from a counter,
                // and load-more sends it back unchanged to loadSent.
                pageIndex = fabulousBean.getData().getEid();
            }
        } else {
            // On any status other than 1, the result text is shown and the status code is passed
            // as a string to the logout handler.
            UiUtils.showToast(fabulousBean.getResult_str());
            UserSession.handleLogoutStatus(getActivity(), fabulousBean.getResult_status() + "");
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showResult(String data) {

    }

    @Override
    public void showList(String data) {

    }

    @Override
    public void showSorted(String data) {

    }

    @Override
    public void showFiltered(String data) {

    }

    @Override
    public void showStatus(String data) {

    }

    @Override
    public void showByKey(String data) {

    }

    @Override
    public void showReloaded(String data) {

    }

    @Override
    public void showPage(String data) {

    }

    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initView() {
        recyclerView = (SuperRecyclerView) rootView.findViewById(R.id.lv_interview);
        //设置SuperRecyclerView样式
        LayoutHelper.setupSuperLinearList(getActivity(), recyclerView);
        //设置适配器
        adapter = new FabulousAdapter(getActivity(), fabulousList);
        recyclerView.setAdapter(adapter);
        //上下拉监听
        recyclerView.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 makes showDetail clear the list when this reply arrives.
                pageIndex = 0;
                ((MessagePresenter) presenter).loadSent(pageIndex);
            }

            @Override
            public void onLoadMore() {
                ((MessagePresenter) presenter).loadSent(pageIndex);
            }
        });
    }

    @Override
    protected void initData() {
        // Loading is dismissed in onLoad. pageIndex still holds its initial 0, so showDetail
        // treats the reply as a fresh page.
        showLoading("");
        ((MessagePresenter) presenter).loadSent(pageIndex);
    }

}
