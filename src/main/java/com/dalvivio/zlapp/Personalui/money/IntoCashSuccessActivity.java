/*
 * Confirmation screen for a withdrawal request. The title back button closes it, and tapping the
 * cashsuccess view opens IntoCashExplainAty. It builds a MoneyPresenter, but every MoneyView
 * callback is empty, so nothing here reacts to presenter replies.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;

/**
 * 提现成功页面
 */

public class IntoCashSuccessActivity extends BaseAty1  implements MoneyView {


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.apply_into_cash_success);
        // This view gets its own listener rather than going through onClick, which handles only
        // the back button.
        findViewById(R.id.cashsuccess).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(IntoCashExplainAty.class);
            }
        });
    }

    protected MoneyPresenter newPresenter(){
        return new MoneyPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back_blue:
                finish();
                break;
        }

    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void showRecords(String s) {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_into_cash_success;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }
}
