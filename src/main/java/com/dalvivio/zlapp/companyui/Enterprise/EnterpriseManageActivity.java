package com.dalvivio.zlapp.companyui.Enterprise;

import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterprisePresenter;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;

/**
 * 企业管理: entry to the company's base information, its image wall and its products. Each entry
 * opens the screen that edits it; no data is loaded here.
 */
public class EnterpriseManageActivity extends BaseAty1 implements EnterpriseView {

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new EnterprisePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_enterprise_manage;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("企业管理");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.tv_company_base_manage).setOnClickListener(this);
        findViewById(R.id.tv_company_img_manage).setOnClickListener(this);
        findViewById(R.id.tv_company_product_manage).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.tv_company_base_manage:
                startActivityPlain(CompanyBaseActivity.class);
                break;
            case R.id.tv_company_img_manage:
                startActivityPlain(CompanyImgActivity.class);
                break;
            case R.id.tv_company_product_manage:
                // Without an "id" extra the product screen starts a new product.
                startActivityPlain(ProductIntroduceActivity.class);
                break;
        }
    }

    @Override
    public void showEnterpriseInfo(String result) {
    }

    @Override
    public void showEnterpriseStatus(String result) {
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void onMessage(String json) {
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
