/*
 * Shows that an account is under review. initViews reads the account text from the "str" extra and
 * shows it in tvDetail as "直聊号：<text>，审核中". This class wires no input besides the back button, and
 * its presenter and view callbacks are empty.
 */
package com.dalvivio.zlapp.Personalui.zlh.creat;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.ScreenUtils;

/**
 * 该类功能：直聊号审核中页面
 * 功能：显示审核中的直聊号
 */

public class ZlhshLoadIngAty extends BaseAty1 implements SucaiView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhshloadaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("直聊号平台");
        ScreenUtils.setStatusBarDark(this, true);
        // getString returns null when "str" is absent, and the text then shows null. The extras
        // themselves must be present; otherwise getExtras() returns null and this line throws.
        String content = getIntent().getExtras().getString("str");
        tvDetail.setText("直聊号："+content+"，审核中");

    }

    /**
     * Left empty: this screen has nothing to refresh or reset.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Creates a new SettingPresenter for createPresenter; overriding it swaps the presenter for
     * this screen.
     */
    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showResult(String msg) {

    }

    @Override
    public void onPicResult(String url) {

    }

    @Override
    public void onVouchResult(String url) {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onMessage(String NewsId) {

    }
}
