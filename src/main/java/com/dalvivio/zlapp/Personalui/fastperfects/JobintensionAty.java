/*
 * Collects a job intention (position name, salary range and region) as a step in a quick
 * profile-completion flow. initData calls showSharePopup, which binds the views, restores earlier
 * entries from the "fastper" preference group and wires the click handlers; onPause writes the
 * same keys back, so entries survive leaving the screen. The position name comes back from
 * NameActivity through onActivityResult, while salary and region come from bottom popups whose
 * callbacks set the id fields. onNextClick validates the fields and hands them to
 * WorkInfoPresenter. Its reply reaches showResult, which stores the returned id, refreshes the
 * session and picks the next screen from the stored "nianxian" value.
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

import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoPresenter;
import com.dalvivio.zlapp.Personalui.fastperfects.presenter.WorkInfoView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.JobintersionBean;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.custom.wheel.Salarypupowindow;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速完善个人资料，添加求职意向
 *
 */

public class JobintensionAty extends BaseAty1 implements WorkInfoView {
    @BindView(R.id.jobintension_education)
    TextView jobintension_education;
    @BindView(R.id.jobintension_year)
    TextView jobintension_year;
    @BindView(R.id.jobintension_adds)
    TextView jobintension_adds;
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.base_top_text2)
    TextView basetitle2;
    @BindView(R.id.jobintension_next)
    TextView jobintension_next;
    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;
    @BindView(R.id.jobintension_adds_llt)
    LinearLayout jobintensionAddsLlt;
    @BindView(R.id.jobintension_year_llt)
    LinearLayout jobintensionYearLlt;
    @BindView(R.id.jobintension_education_llt)
    LinearLayout jobintensionEducationLlt;

    /**
     * Region ids, where 0 means not chosen; onNextClick rejects the form while any of the three is
     * still 0. They are restored from "jpid", "jcid" and "jxid".
     */
    int cityId = 0;
    int provinceId = 0;
    int areaId = 0;
    String cityName = "";
    String provinceName = "";
    String districtName = "";
    /**
     * salaryRangeId receives the popup's upper value (salaryMaxValue) and salaryId the lower one;
     * either one being non-empty passes validation.
     */
    String salaryRangeId = "";
    String salaryId = "";
    /**
     * Id the server returns after a successful submit, kept under "jyixiang_id"; it stays empty
     * until the first success.
     */
    String intensionId = "";

    /**
     * Read from the "type" extra: "0" hides the back button, "1" makes it close the screen, and
     * any other value leaves the button as the layout defines it.
     */
    private String pageType = "";
    String jobName;
    JobintersionBean intensionBean;

    RegionPickerPopup addressPopup;
    Salarypupowindow salaryPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_jobintensionaty;
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * All screen setup runs here. Restoring must finish before the listeners are wired, so a popup
     * opens preselected on the saved ids.
     */
    protected void showSharePopup() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        basetitle.setText("求职意向");

        // Precondition: the starting intent carries extras, since getExtras() is dereferenced
        // directly.
        pageType = getIntent().getExtras().getString("type");

        // The switch-identity link is labelled and wired but kept hidden.
        basetitle2.setVisibility(View.GONE);
        basetitle2.setText("切换身份");
        basetitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(SelectidentityAty.class);
            }
        });
        if ("0".equals(pageType)) {
            base_top_left_btn.setVisibility(View.INVISIBLE);
        } else if ("1".equals(pageType)) {
            base_top_left_btn.setOnClickListener(v -> closeView(v));
        }

        //恢复...
        if (SpUtils.getValue("fastper", "jname") != null) {
            jobintension_education.setText(SpUtils.getValue("fastper", "jname"));
            jobName = SpUtils.getValue("fastper", "jname");
        }
        if (SpUtils.getValue("fastper", "jyixiang_id") != null) {
            intensionId = SpUtils.getValue("fastper", "jyixiang_id");
        }
        if (SpUtils.getValue("fastper", "jllhh") != null) {
            jobintension_year.setText(SpUtils.getValue("fastper", "jllhh"));
        }
        if (SpUtils.getValue("fastper", "jllid") != null) {
            salaryId = SpUtils.getValue("fastper", "jllid");
        }
        if (SpUtils.getValue("fastper", "jhhid") != null) {
            salaryRangeId = SpUtils.getValue("fastper", "jhhid");
        }
        if (SpUtils.getValue("fastper", "jjobintension_adds") != null) {
            jobintension_adds.setText(SpUtils.getValue("fastper", "jjobintension_adds"));
        }
        if (SpUtils.getValue("fastper", "jpid") != null) {
            // The emptiness check matters because Integer.parseInt throws on an empty string.
            // onPause writes ints as decimal text, for example 0 becomes "0" and restores as 0.
            if (!StringUtils.isEmpty((CharSequence) SpUtils.getValue("fastper", "jpid"))) {
                provinceId = Integer.parseInt(SpUtils.getValue("fastper", "jpid"));
            }
        }
        if (SpUtils.getValue("fastper", "jcid") != null) {
            if (!StringUtils.isEmpty((CharSequence) SpUtils.getValue("fastper", "jcid"))) {
                cityId = Integer.parseInt(SpUtils.getValue("fastper", "jcid"));
            }
        }
        if (SpUtils.getValue("fastper", "jxid") != null) {
            if (!StringUtils.isEmpty((CharSequence) SpUtils.getValue("fastper", "jxid"))) {
                areaId = Integer.parseInt(SpUtils.getValue("fastper", "jxid"));
            }
        }

        jobintension_next.setOnClickListener(v -> onNextClick(v));
        //获取根布局，作为弹窗显示位置的参照
        View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(
                0);
        jobintensionEducationLlt.setOnClickListener(v -> openNameEditor(v));
        jobintensionYearLlt.setOnClickListener(v -> showSalaryPicker(parentView, v));
        jobintensionAddsLlt.setOnClickListener(v -> showAddressPicker(parentView, v));
    }

    private void closeView(View v) {
        finish();
    }

    /**
     * Checks run in order: name, then salary (either id is enough), then all three region ids. For
     * example, provinceId 5, cityId 12, areaId 0 gives the region toast and nothing is submitted.
     */
    private void onNextClick(View v) {
        if (StringUtils.isEmpty(jobintension_education.getText().toString())) {
            UiUtils.showToast("请选择职位");
        } else if (StringUtils.isEmpty(salaryRangeId) && StringUtils.isEmpty(salaryId)) {
            UiUtils.showToast("请选择薪资");
        } else if (provinceId == 0 || cityId == 0 || areaId == 0) {
            UiUtils.showToast("请选择地区");
        } else {
            // Re-read here because showResult saves the id after a successful submit, so a later
            // submit sends the stored id rather than the value loaded at startup.
            if (SpUtils.getValue("fastper", "jyixiang_id") != null) {
                intensionId = SpUtils.getValueOrDefault("fastper", "jyixiang_id","");
            }
            ((WorkInfoPresenter) presenter).submitWorkForm(intensionId, jobName, salaryId, salaryRangeId + "", provinceId + "", cityId + "", areaId + "");
        }
    }

    /**
     * Sends the current name with type "3" and request code 1; the edited name returns through
     * onActivityResult with result code 22.
     */
    private void openNameEditor(View v) {
        Intent intent = new Intent(this, NameActivity.class);
        intent.putExtra("name", jobName);
        intent.putExtra("type", "3");
        startActivityForResultSafe(intent, 1);
    }

    private void showSalaryPicker(View parentView, View v) {
        // Returns early if a salary popup is already open, so a second one is not stacked on top.
        if (null != salaryPopup && salaryPopup.isShowing()) {
            return;
        }
        // The current ids preselect the wheels. A choice shows the label as min-max, so "A" and
        // "B" display as "A-B".
        salaryPopup = new Salarypupowindow(this, "请选择薪资", salaryRangeId, salaryId, new Salarypupowindow.SalarySelectListener() {
            @Override
            public void onSalarySelected(String salaryStr, String salaryValue, String salaryMaxStr, String salaryMaxValue) {
                jobintension_year.setText(salaryStr + "-" + salaryMaxStr);
                JobintensionAty.this.salaryId = salaryValue;
                JobintensionAty.this.salaryRangeId = salaryMaxValue;
                brightenWindow();
            }
        });
        //显示窗口
        salaryPopup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The slight variant runs when the popup opens; brightenWindow runs once a choice is made.
        brightenWindowSlightly();
    }

    /**
     * A new region popup is built on every tap, with the loading indicator shown while it is
     * constructed.
     */
    private void showAddressPicker(View parentView, View v) {
        showLoading("");
        addressPopup = new RegionPickerPopup(this, provinceId, cityId, areaId, new RegionPickerPopup.RegionSelectListener() {
            @Override
            public void onRegionSelected(String provinceName, int provinceId, String cityName, int cityId, String districtName, int districtId) {
                brightenWindow();
                JobintensionAty.this.provinceName = provinceName;
                JobintensionAty.this.provinceId = provinceId;
                JobintensionAty.this.cityName = cityName;
                JobintensionAty.this.cityId = cityId;
                JobintensionAty.this.districtName = districtName;
                JobintensionAty.this.areaId = districtId;
                // The label joins the city and district names with no separator; the province name
                // is kept in its field but not shown.
                jobintension_adds.setText(cityName + districtName);
            }
        });
        dismissLoading();
        //显示窗口
        if (null != addressPopup && addressPopup.isShowing()) {
            return;
        }
        addressPopup.showAtLocation(parentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        brightenWindowSlightly();
    }

    @Override
    public void initData() {
        showSharePopup();
    }

    /**
     * Builds a new WorkInfoPresenter on each call.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    protected WorkInfoPresenter createPresenter() {
        return new WorkInfoPresenter();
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
    public void showError() {
        UiUtils.showNetworkError();
    }

    @Override
    public void initViews() {

    }

    /**
     * Saves under the same keys the restore in showSharePopup reads. "jyixiang_id" is not written
     * here; only showResult stores it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //保存
        SpUtils.putValues("fastper", "jname", jobName, "jllhh", jobintension_year.getText().toString(), "jllid", salaryId, "jhhid", salaryRangeId,
                "jjobintension_adds", jobintension_adds.getText().toString(), "jpid", provinceId + "", "jcid", cityId + "", "jxid", areaId + "");
    }

    /**
     * A result_status of 1 means success; any other value is reported as an error. A missing or
     * malformed field throws JSONException, which is caught at the end and only printed.
     */
    @Override
    public void showResult(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            int retult = obj.optInt("result_status");
            if (retult == 1) {
                //保存求职意向id
                if (obj.getJSONObject("data").getString("yixiang_id") != null) {
                    SpUtils.putValues("fastper", "jyixiang_id", obj.getJSONObject("data").getString("yixiang_id"));
                }
                // Saves the entries again so they are persisted on success even before onPause
                // runs.
                SpUtils.putValues("fastper", "jname", jobName, "jllhh", jobintension_year.getText().toString(), "jllid", salaryId, "jhhid", salaryRangeId,
                        "jjobintension_adds", jobintension_adds.getText().toString(), "jpid", provinceId + "", "jcid", cityId + "", "jxid", areaId + "");
                //先更新一遍
                UserSession.setTelLogin(obj.getJSONObject("data").getString("u_info"));
                Bundle bundle = new Bundle();
                // The next screen receives type "1", the same flag that on this screen makes the
                // back button close.
                bundle.putString("type", "1");
                Intent newIntent = null;
                try {
                    // Routing: an empty "nianxian" goes to EdugroundAty, a parsed value of 2 or
                    // more goes to WorkAty, and a value below 2 goes to EdugroundAty. For example
                    // "3" leads to WorkAty and "1" to EdugroundAty. Non-numeric text throws in
                    // parseInt and falls to the catch, which also picks EdugroundAty.
                    if ((SpUtils.getValueOrDefault("tel_login", "nianxian", "") == null) || StringUtils.isEmpty((CharSequence) SpUtils.getValueOrDefault("tel_login", "nianxian", ""))) {
                        newIntent = new Intent(this, EdugroundAty.class);
                    } else {
                        if (Integer.parseInt(SpUtils.getValueOrDefault("tel_login", "nianxian", "")) >= 2) {//有经验
                            newIntent = new Intent(this, WorkAty.class);
                        } else if (Integer.parseInt(SpUtils.getValueOrDefault("tel_login", "nianxian", "")) < 2) {//无经验
                            newIntent = new Intent(this, EdugroundAty.class);
                        } else {
                            newIntent = new Intent(this, EdugroundAty.class);
                        }
                    }
                } catch (Exception e) {
                    newIntent = new Intent(this, EdugroundAty.class);
                }
                newIntent.putExtras(bundle);
                startActivity(newIntent);
            } else {
                UiUtils.showToast(obj.getString("result_str"));
                // The status string is passed on so the session helper can react to logout codes.
                UserSession.handleLogoutStatus(this, obj.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWorkMessage(String s) {
        try {
            JSONObject obj = new JSONObject(s);
            int result = obj.optInt("result_status");
            if (result == 1) {
                // Result code 22 is the same code onActivityResult in this class accepts.
                setResult(22);
            } else {
                UiUtils.showToast(obj.getString("result_str"));
                UserSession.handleLogoutStatus(this, obj.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUpdateResult(String s) {
    }

    @Override
    public void showWorkResult(String s) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is handed to exitOnDoubleBack, and the method returns false for every
            // key.
            exitOnDoubleBack();
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 22 carrying a non-null "name11" updates the name; any other result is
        // ignored.
        if (resultCode == 22)
            if (intent.getStringExtra("name11") != null) {
                jobName = intent.getStringExtra("name11");
                jobintension_education.setText(intent.getStringExtra("name11"));
            }
    }
}
