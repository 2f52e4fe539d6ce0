package com.dalvivio.zlapp.companyui.Enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterprisePresenter;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;

/**
 * 公司网址: edits the "web" extra and hands it back under "web" with RESULT_OK. CompanyBaseActivity
 * shows and submits it; nothing is sent from here. Uses the one-line input layout of the nickname
 * screen.
 */
public class CompanyWebActivity extends BaseAty1 implements EnterpriseView {
    EditText etInput;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new EnterprisePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_nickname;
    }

    @Override
    public void initViews() {
        etInput = (EditText) findViewById(R.id.et_input);
        ((TextView) findViewById(R.id.base_top_text1)).setText("公司网址");
        ((TextView) findViewById(R.id.base_top_text2)).setText("完成");
        findViewById(R.id.base_top_left_btn).setOnClickListener(this);
        findViewById(R.id.base_top_text2).setOnClickListener(this);
        findViewById(R.id.iv_et_del).setOnClickListener(this);
        String web = getIntent().getStringExtra("web");
        if (web != null) {
            etInput.setText(web);
            etInput.setSelection(web.length());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_top_left_btn:
                finish();
                break;
            case R.id.iv_et_del:
                etInput.setText("");
                break;
            case R.id.base_top_text2:
                Intent i = new Intent();
                i.putExtra("web", etInput.getText().toString().trim());
                setResult(RESULT_OK, i);
                finish();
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
