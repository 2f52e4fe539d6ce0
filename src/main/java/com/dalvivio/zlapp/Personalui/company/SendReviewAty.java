package com.dalvivio.zlapp.Personalui.company;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyPresenter;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点评: a score of one to five and a text about the company of the "id" extra (named by "name").
 */
public class SendReviewAty extends BaseAty1 implements CompanyView {
    int companyId;
    RatingBar scoreBar;
    EditText reviewEdit;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new CompanyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sendreview;
    }

    @Override
    public void initViews() {
        companyId = getIntent().getExtras().getInt("id", 0);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(getIntent().getExtras().getString("name", "点评"));
        scoreBar = (RatingBar) findViewById(R.id.rb_review_score);
        reviewEdit = (EditText) findViewById(R.id.et_review_body);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.tv_review_send).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        } else if (v.getId() == R.id.tv_review_send) {
            int score = (int) scoreBar.getRating();
            String text = reviewEdit.getText().toString().trim();
            if (score < 1) {
                UiUtils.showToast("请评分");
                return;
            }
            if (StringUtils.isEmpty(text)) {
                UiUtils.showToast("请填写点评内容");
                return;
            }
            ((CompanyPresenter) presenter).sendReview(companyId, score, text);
        }
    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            UiUtils.showToast(json.optString("result_str"));
            if (json.optInt("result_status") == 1) {
                finish();
            } else {
                UserSession.handleLogoutStatus(this, json.optString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDetail(String detail) {
    }

    @Override
    public void showSearchResult(String result) {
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
    public void onReset() {
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {
    }
}
