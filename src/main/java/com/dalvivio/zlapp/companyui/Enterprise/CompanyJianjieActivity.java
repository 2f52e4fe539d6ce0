/*
 * Edits the company introduction. initViews prefills the editor from the "jianjie" extra and
 * routes taps on the "完成" top text to onClick, which sends non-empty text through
 * editCompanyIntro. When onMessage gets status 1, it returns the text to the caller under "jian"
 * with RESULT_OK and finishes. Other statuses show the server message and pass the status to
 * UserSession.handleLogoutStatus.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterprisePresenter;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

/**
 * 企业简介
 */

public class CompanyJianjieActivity extends BaseAty1 implements EnterpriseView {

    @BindView(R.id.et_msg_big)
    EditText etMsgBig;
    @BindView(R.id.tv_count_num)
    TextView tvCountNum;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.activity_company_nick_name)
    LinearLayout activityCompanyNickName;
    /**
     * Shows the text length over 1000 after each change; it only shows the count and does not
     * shorten the text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            tvCountNum.setText(s.length() + "/" + 1000);
        }
    };


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_jianjiename;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("公司简介");
        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(this);
        topBack(baseTopLeftBtn);
        // The watcher is added before the prefill, so the setText below also updates the counter.
        etMsgBig.addTextChangedListener(textWatcher);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (!StringUtils.isEmpty(extras.getString("jianjie"))) {
                etMsgBig.setText(extras.getString("jianjie"));
                // Places the cursor after the prefilled text.
                etMsgBig.setSelection(etMsgBig.getText().toString().length());
            }
        }
    }

    @Override
    public void initData() {

    }

    protected EnterprisePresenter newPresenter() {
        return new EnterprisePresenter();
    }

    /**
     * Only the done text is registered with this listener here, so the clicked view is not
     * checked.
     */
    @Override
    public void onClick(View v) {
        // Text that StringUtils.isEmpty rejects gets a toast instead of a request.
        if (!StringUtils.isEmpty(etMsgBig.getText().toString()))
            ((EnterprisePresenter) presenter).editCompanyIntro(etMsgBig.getText().toString());
        else
            UiUtils.showToast("请输入公司简介");
    }

    /**
     * Shows a loading indicator; onLoad dismisses it and onReset shows a network error.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            Intent intent = new Intent();
            // Returns the editor's content at the time the reply arrives, which is what was sent
            // unless it was edited meanwhile.
            intent.putExtra("jian",etMsgBig.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status()+"");
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showEnterpriseInfo(String result) {

    }

    @Override
    public void showEnterpriseStatus(String result) {

    }
}
