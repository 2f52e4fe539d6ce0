/*
 * Shows a title bar with a back button and a fixed heading. The base class gets its presenter from
 * createPresenter, which here yields an UploadPresenter through newPresenter. Every UploadView
 * callback on this screen takes no action.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadPresenter;
import com.dalvivio.zlapp.companyui.fastper.upload.UploadView;

public class CompanyRenLoadingActivity extends BaseAty1 implements UploadView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_ren_loading;
    }

    @Override
    public void initViews() {
        // Binding must run before topBack and setText, because both use fields that it fills.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("认证企业身份");
    }

    /**
     * Because this is protected, a subclass can override it to return a different UploadPresenter.
     */
    protected UploadPresenter newPresenter() {
        return new UploadPresenter();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showResult(String s) {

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

    @Override
    public void onMessage(String s) {

    }
}
