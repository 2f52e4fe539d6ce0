/*
 * Shows the list of records that the interview presenter loads with status 1. initView finds the
 * list inside the layout inflated in onCreateView, and initData asks the presenter for the
 * records. onMessage parses the JSON reply and either fills the list with a new adapter or shows
 * the error text and passes the status code to the session logout check. onRefresh shows a loading
 * indicator and onLoad dismisses it.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.beans.BeansRecordBean;
import com.dalvivio.zlapp.bean.beans.BeansRecordDetailBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.List;

public class GetRecordFragment extends BaseFragment implements InterviewView {

    private View rootView;
    private ListView listView;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return createRecordPresenter();
    }

    protected InterviewPresenter createRecordPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_record;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept in a field because initView looks up the list inside it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    protected void initView() {
        listView = (ListView) rootView.findViewById(R.id.lv_get_record);
    }

    /**
     * Requests the records with status 1 from the presenter.
     */
    @Override
    protected void initData() {
        ((InterviewPresenter) presenter).loadByStatus(1);
    }

    @Override
    public void onMessage(String message) {
        BeansRecordBean beansRecordBean = GsonHelper.fromJson(message, BeansRecordBean.class);
        // A result status of 1 means success. Any other code is shown as a toast, and its text is
        // passed to UserSession.handleLogoutStatus as a string.
        if(beansRecordBean.getResultStatus() == 1) {
            List<BeansRecordDetailBean> recordList = beansRecordBean.getData().getData();
            // A new adapter is built on each successful message, replacing whatever the list
            // showed before.
            ExchangeRecordAdapter exchangeRecordAdapter = new ExchangeRecordAdapter(getActivity(),recordList);
            listView.setAdapter(exchangeRecordAdapter);
        }else{
            UiUtils.showToast(beansRecordBean.getResultStr());
           UserSession.handleLogoutStatus(getActivity(),beansRecordBean.getResultStatus() + "");
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showPending(String result) {

    }

    @Override
    public void showHistory(String result) {

    }
}
