/*
 * Builds a new job intention. Job name, salary range and region are gathered from NameActivity and
 * two popups into fields; choosing them saves nothing. Only the complete button calls submitForm,
 * which checks each field, shows a toast for the first one missing, and sends
 * ResumePresenter.saveResume. The button stays disabled until showResult, showSaved or onReset
 * enables it again. On result_status 1 the screen closes, and finishWithResult reports 100 because
 * submitForm already set resultCode.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumePresenter;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumeView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.JobintersionBean;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.custom.wheel.Salarypupowindow;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PurposeokActivity extends BaseAty1 implements ResumeView {
    /**
     * 0 until a submit passes validation; then 100, which stays set even if the server rejects the
     * save.
     */
    int resultCode = 0;
    private TextView submitButton;
    private TextView jobText;
    private TextView payText;
    private TextView cityText;

    private LinearLayout headerContainer;
    private TextView jobHintText;
    private TextView payHintText;
    private TextView cityHintText;
    private LinearLayout topLeftBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purposeok;
    }

    @Override
    public void initData() {

    }

    /**
     * All three start at 0, so submitForm refuses to send until a region is picked from the popup.
     */
    int cityCode = 0, zoneCode = 0, districtCode = 0;
    RegionPickerPopup cityPopup;
    String cityName = "", provinceName = "", districtName = "";
    View popupAnchor;
    JobintersionBean jobBean;
    Salarypupowindow salaryPopup;

    /**
     * Both start empty, so the first salary popup opens with no value from this screen.
     */
    String payHigh = "", payLow = "";

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected ResumePresenter newPresenter() {
        return new ResumePresenter();
    }

    @Override
    public void initViews() {
        TextView textService = (TextView) findViewById(R.id.base_top_text1);
        textService.setText(R.string.purpose_of_job);
        // The root of the inflated layout anchors both popups at the bottom of the screen.
        popupAnchor = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        topLeftBtn = (LinearLayout) findViewById(R.id.base_top_left_btn);
        topLeftBtn.setOnClickListener(this);
        submitButton = (TextView) findViewById(R.id.btn_complete_addpurpose);
        jobText = (TextView) findViewById(R.id.tv_job_purpose);
        payText = (TextView) findViewById(R.id.tv_pay_purpose);
        cityText = (TextView) findViewById(R.id.tv_city_purpose);

        findViewById(R.id.ll_job_purpose).setOnClickListener(this);
        findViewById(R.id.ll_pay_purpose).setOnClickListener(this);
        findViewById(R.id.ll_city_purpose).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The complete button is made visible here, so this layout's button appears only on this
        // screen.
        submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * Returns 100 after any attempted save, otherwise 1, then closes the activity.
     */
    public void finishWithResult() {
        if (resultCode == 100) {
            setResult(100);
        } else {
            setResult(1);
        }
        finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_top_left_btn: {
                finishWithResult();
                break;
            }
            case R.id.ll_job_purpose: {
                Intent intent = new Intent(this, NameActivity.class);
                intent.putExtra("name", jobText.getText().toString());
                intent.putExtra("type", "3");
                // Request code 1; NameActivity's reply is read in onActivityResult.
                startActivityForResultSafe(intent, 1);
                break;
            }
            case R.id.ll_pay_purpose: {
                // Ignores a tap while the salary popup is already open.
                if (salaryPopup != null) {
                    if (salaryPopup.isShowing()) {
                        return;
                    }
                }
                // Unlike the edit screen, the listener only stores the values and label text;
                // nothing is sent until the button is pressed.
                salaryPopup = new Salarypupowindow(this, "请选择薪资", payHigh, payLow, new Salarypupowindow.SalarySelectListener() {
                    @Override
                    public void onSalarySelected(String lowLabel, String lowValue, String highLabel, String highValue) {
                        brightenWindow();
                        payText.setText(lowLabel + "-" + highLabel);
                        payLow = lowValue;
                        payHigh = highValue;
                    }
                });
                salaryPopup.showAtLocation(this.popupAnchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            }

            case R.id.ll_city_purpose: {
                if (cityPopup != null) {
                    if (cityPopup.isShowing()) {
                        return;
                    }
                }
                // Loading shows only while the popup is built; it is dismissed before the popup
                // appears.
                showLoading("");

                // Passes the current codes (0 on first use) and stores all six region values on
                // selection without saving.
                cityPopup = new RegionPickerPopup(this, zoneCode, cityCode, districtCode, new RegionPickerPopup.RegionSelectListener() {
                    @Override
                    public void onRegionSelected(String province, int pId, String city, int cId, String zone, int zId) {
                        brightenWindow();
                        provinceName = province;
                        zoneCode = pId;
                        cityName = city;
                        cityCode = cId;
                        districtName = zone;
                        districtCode = zId;
                        cityText.setText(city + zone);
                    }
                });
                dismissLoading();
                cityPopup.showAtLocation(this.popupAnchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            }
            case R.id.btn_complete_addpurpose: {
                submitForm();
                break;
            }
        }
    }


    /**
     * Checks run in order: job, salary, region. Only the first failure is reported, e.g. with an
     * empty job name the user sees "请选择职位" even if salary is missing.
     */
    private void submitForm() {
        if (StringUtils.isEmpty((CharSequence) jobText.getText().toString())) {
            UiUtils.showToast("请选择职位");
            return;
        }
        // Salary counts as chosen when either bound is nonempty.
        if (StringUtils.isEmpty((CharSequence) payHigh) && StringUtils.isEmpty((CharSequence) payLow)) {
            UiUtils.showToast("请选择薪资");
            return;
        }
        if (zoneCode == 0 || cityCode == 0 || districtCode == 0) {
            UiUtils.showToast("请选择地区");
            return;
        }
        // Disables the button so a second tap cannot send a duplicate save before the reply; codes
        // are sent as decimal strings.
        disableSubmit();
        resultCode = 100;
        ((ResumePresenter) presenter).saveResume(purposeId, jobText.getText().toString(), payLow, payHigh + "", zoneCode + "", cityCode + "", districtCode + "");
    }


    /**
     * Also sets resultCode, so the caller sees a change even if the request fails.
     */
    public void disableSubmit() {
        resultCode = 100;
        submitButton.setEnabled(false);
    }

    /**
     * Called after every reply and on network reset, so the user can retry.
     */
    public void enableSubmit() {
        submitButton.setEnabled(true);
    }

    @Override
    public void showStatus(String result) {

    }


    /**
     * A parse failure is only logged; the button is still enabled again below.
     */
    @Override
    public void showResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int result_status = jsonObject.optInt("result_status");
            if (result_status == 1) {
                finishWithResult();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        enableSubmit();
    }

    /**
     * On status 1 the screen finishes with 100; otherwise result_str is shown and the raw status
     * goes to UserSession, which may log the user out.
     */
    @Override
    public void showSaved(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int result_status = jsonObject.optInt("result_status");
            if (result_status == 1) {
                finishWithResult();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status") + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        enableSubmit();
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
    public void onMessage(String message) {

    }

    /**
     * Network failure path: enables the button again and shows the shared error message.
     */
    @Override
    public void onReset() {
        enableSubmit();
        UiUtils.showNetworkError();
    }

    String purposeId = "";

    /**
     * Back reports through finishWithResult, so an attempted save still returns 100.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        return false;
    }

    /**
     * The resultCode parameter is the child's code and hides the field of the same name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A name returned under "name11" with code 22 only fills the text; it is sent when the
        // button is pressed.
        if (resultCode == 22) {
            if (data.getStringExtra("name11") != null) {
                jobText.setText(data.getStringExtra("name11"));
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
