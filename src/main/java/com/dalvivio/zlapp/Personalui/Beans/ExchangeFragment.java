/*
 * Fragment for the exchange page that inflates its layout and creates an InterviewPresenter. View
 * setup, data loading, clicks and every presenter callback all have empty bodies, so the page
 * shows only what its layout defines.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.base.BaseFragment;

public class ExchangeFragment extends BaseFragment implements InterviewView {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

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

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container; the fragment manager adds
        // the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onClick(View v) {

    }
}
