/*
 * Shows a list of exchange records. initData asks the presenter for records with status 0.
 * onMessage parses the reply and, on success, sets a new adapter over the returned list; otherwise
 * it toasts the server text and passes the status to handleLogoutStatus. onRefresh and onLoad show
 * and hide a loading indicator, and onReset shows a network error.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.bean.beans.BeansRecordBean;
import com.dalvivio.zlapp.bean.beans.BeansRecordDetailBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.List;

public class ExchangeRecordFragment extends BaseFragment implements InterviewView {
    /**
     * Set in onCreateView. initView looks up the list inside it, so initView must run after the
     * view has been inflated.
     */
    private View rootView;
    private ListView listView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange_record;
    }



    @Override
    protected void initView() {
        listView = (ListView) rootView.findViewById(R.id.lv_exchange_record);

    }

    @Override
    protected void initData() {
        ((InterviewPresenter) presenter).loadByStatus(0);
    }

    @Override
    protected InterviewPresenter createPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void showHistory(String data) {
    }

    @Override
    public void showPending(String data) {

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
    public void onMessage(String s) {
        BeansRecordBean resultBean = GsonHelper.fromJson(s, BeansRecordBean.class);
        if (resultBean.getResultStatus() == 1) {
            // Each successful reply replaces the adapter, so the list shows only the latest
            // records rather than adding to earlier ones.
            List<BeansRecordDetailBean> list = resultBean.getData().getData();
            ExchangeRecordAdapter adapter = new ExchangeRecordAdapter(getActivity(),list);
            listView.setAdapter(adapter);
        } else {
            Toast.makeText(getActivity(), resultBean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(getActivity(), resultBean.getResultStatus() + "");
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept so initView can find the list inside it. It is inflated without
        // attaching because the fragment manager adds it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

}
