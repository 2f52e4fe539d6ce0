/*
 * Lets the user pick an education level and a years value from wheel popups, keeps each choice as
 * a display label plus an id, and sends the ids to WorkInfoPresenter. initViews runs
 * showSharePopup, which binds views, restores earlier choices from the "fastper" preferences and
 * wires the clicks; onPause writes them back. After a successful save, showResult refreshes the
 * session's tel_login data and opens JobintensionAty with type "1". showWorkMessage fills both
 * choices from server data.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoPresenter;
import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.CurrentBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.wheel.EducationPopup;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 目前状态
 */

public class CurrentstateActivity extends BaseAty1 implements WorkInfoView {
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.custaty_next)
    TextView custaty_next;
    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;

    @BindView(R.id.custaty_education)
    TextView custaty_education;
    @BindView(R.id.custaty_year)
    TextView custaty_year;

    // 选中的
    String eduId = "";
    /**
     * Empty means nothing is chosen; onNextClick and submitChange both stop while either id is
     * empty.
     */
    String yearId = "";

    /**
     * Holds whichever picker was opened last; each open replaces it with a new popup.
     */
    EducationPopup wheelPopup;

    @BindView(R.id.custaty_education_llt)
    LinearLayout custatyEducationLlt;
    @BindView(R.id.custaty_year_llt)
    LinearLayout custatyYearLlt;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    /**
     * Entry marker read from the intent: "0" hides the back button, "1" makes it finish the
     * screen, and any other value leaves it visible with no listener set here.
     */
    private String type = "";


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData() {

    }

    protected void showSharePopup() {
        // Binding must come first, since every annotated view field is null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        basetitle.setText("目前状态");
        // The launching intent must carry extras, or getString is called on a null bundle.
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type"); //区分是从哪个界面进入

        baseTopText2.setVisibility(View.GONE);
        baseTopText2.setText("切换身份");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(SelectidentityAty.class);

            }
        });


        if ("0".equals(type)){

            base_top_left_btn.setVisibility(View.INVISIBLE);
        }else  if ("1".equals(type)){
            base_top_left_btn.setOnClickListener(this::onBackClick);
        }
        // Restores the last values saved by onPause or showResult. A missing key keeps the
        // layout's default text and an empty id, so on a first visit Next asks for both choices.
        if (SpUtils.getValue("fastper", "cedustr") != null) {
            custaty_education.setText(SpUtils.getValue("fastper", "cedustr"));
        }
        if (SpUtils.getValue("fastper", "ceduid") != null) {
            eduId = SpUtils.getValue("fastper", "ceduid");
        }
        if (SpUtils.getValue("fastper", "cyearstr") != null) {
            custaty_year.setText(SpUtils.getValue("fastper", "cyearstr"));
        }
        if (SpUtils.getValue("fastper", "cyearid") != null) {
            yearId = SpUtils.getValue("fastper", "cyearid");
        }
        custaty_next.setOnClickListener(this::onNextClick);

        // The first child of the content frame is the anchor for both popups, which are shown at
        // the bottom centre.
        View rootView = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        custatyEducationLlt.setOnClickListener((View v)-> showEducationPicker(rootView,v));
        custatyYearLlt.setOnClickListener((View v)-> showYearPicker(rootView,v));
    }

    /**
     * 返回点击
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 下一步点击
     */
    private void onNextClick(View view) {
        // Checks education before years, so with both empty only the education toast appears; when
        // both are set the ids go to saveWork.
        if (StringUtils.isEmpty(eduId)){
            UiUtils.showToast("请选择学历");
            return;
        }
        if (StringUtils.isEmpty(yearId)){
            UiUtils.showToast("请选择年限");
            return;
        }
        ((WorkInfoPresenter) presenter).saveWork( eduId, yearId);

    }

    private void showEducationPicker(View rootView, View view) {
        // Builds a picker titled for education from the current label and the education options in
        // the cached "get_seting" bean; picking an item updates the label and eduId together.
        wheelPopup = new EducationPopup(this,"请选择学历",
                custaty_education.getText().toString(),
                UserSession.getBeanValue("get_seting", SetingAllBean.class).getXueli_str(),
                new EducationPopup.OnEducationSelectedListener() {
            @Override
            public void onSelected(String name, String id) {
                custaty_education.setText(name);
                eduId = id;
                brightenWindow();
            }
        });

        wheelPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // brightenWindowSlightly runs right after the popup is shown, and brightenWindow runs only
        // when an item is picked.
        brightenWindowSlightly();
    }
    /**
     * Same flow as the education picker, using the years options and writing yearId.
     */
    private void showYearPicker(View rootView, View view) {
        wheelPopup = new EducationPopup(this,"请选择年限",
                custaty_year.getText().toString(),
                UserSession.getBeanValue("get_seting", SetingAllBean.class).getNianxian_str(),
                new EducationPopup.OnEducationSelectedListener() {
                    @Override
                    public void onSelected(String name, String id) {
                        custaty_year.setText(name);
                        yearId = id;
                        brightenWindow();
                    }
                });

        wheelPopup.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        brightenWindowSlightly();
    }

    @Override
    public void initViews() {
        showSharePopup();
    }

    @Override
    public void onClick(View view) {

    }

    protected WorkInfoPresenter newPresenter() {
        return new WorkInfoPresenter();
    }

    /**
     * Unlike onNextClick, an empty id ends this without a toast, and the ids go to
     * submitWorkQuietly instead of saveWork.
     */
    public void submitChange() {
        if (StringUtils.isEmpty(eduId)){
            return;
        }
        if (StringUtils.isEmpty(yearId)){
            return;
        }
        ((WorkInfoPresenter) presenter).submitWorkQuietly(eduId, yearId);
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists the current labels and ids, including unsubmitted ones, under the same keys
        // that showSharePopup reads.
        SpUtils.saveKeyValues("fastper",
                "cedustr", custaty_education.getText().toString(),
                "ceduid", eduId,
                "cyearstr", custaty_year.getText().toString(),
                "cyearid", yearId
        );
    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A result_status of 1 is success; optInt yields 0 when the key is absent, which takes
            // the failure branch.
            if (jsonObject.optInt("result_status") == 1) {
                // Stores yearId through the array form of saveKeyValues, alongside the "tel_login"
                // and "nianxian" strings.
                SpUtils.saveKeyValues(
                        new String[]{ "tel_login", "nianxian", yearId }
                );


                SpUtils.saveKeyValues("fastper",
                        "cedustr", custaty_education.getText().toString(),
                        "ceduid", eduId,
                        "cyearstr", custaty_year.getText().toString(),
                        "cyearid", yearId
                );

                // If "data" is missing, getString throws and the catch below skips the navigation.
                UserSession.setTelLogin(jsonObject.getString("data"));
                Bundle bundle = new Bundle();

                bundle.putString("type","1"); //区分从哪里进入
                Intent wagesActIntent = new Intent(this, JobintensionAty.class);
                wagesActIntent.putExtras(bundle);
                startActivity(wagesActIntent);

            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                // On failure, shows the server's message and passes the status string to
                // handleLogoutStatus.
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; the screen stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void showError() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showWorkMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("result_status") == 1) {
                // Server values overwrite both ids and labels, which onPause then saves in the
                // same way as user choices.
                CurrentBean currentBean = GsonHelper.fromJson(jsonObject.getString("data"), CurrentBean.class);
                yearId = currentBean.getNianxian_id();
                custaty_year.setText(currentBean.getNianxian());
                eduId = currentBean.getXueli_id();
                custaty_education.setText(currentBean.getXueli());
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdateResult(String message) {

    }

    @Override
    public void showWorkResult(String message) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_currentstateaty;
    }

    /**
     * The back key calls exitOnDoubleBack; every key returns false, and super.onKeyDown is never
     * called.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
        }
        return false;
    }
}
