/*
 * Edits one existing job-intention record that arrives as the serializable "bean" extra. Each
 * change saves itself: a new job name from NameActivity, a salary range or a region chosen in a
 * popup calls saveChanges, which sends ResumePresenter.submitResume once job, salary and all three
 * region codes are set. The delete button calls deleteResumeIntention with the same purposeId. The
 * presenter reports back through showResult or showSaved, which close the screen on result_status
 * 1. Both the delete and save paths set resultCode to 100 first, so finishWithResult then returns
 * 100 to the caller instead of 1.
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

public class PurposeActivity extends BaseAty1 implements ResumeView {
    /**
     * Starts at 0 and becomes 100 once a save or delete is sent; finishWithResult reads it to
     * choose the activity result.
     */
    int resultCode = 0;
    private TextView jobText;
    private TextView payText;
    private TextView cityText;

    private LinearLayout topLeftBtn;
    private LinearLayout topContainer;
    private TextView headerContainer;
    private TextView jobHintText;
    private TextView payHintText;
    private TextView cityHintText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purpose;
    }

    @Override
    public void initData() {

    }


    /**
     * Province, city and district ids of the chosen region; saveChanges treats 0 in any of them as
     * not chosen.
     */
    int cityCode = 0, zoneCode = 0, districtCode = 0;
    RegionPickerPopup cityPopup;
    String cityName = "", provinceName = "", districtName = "";
    /**
     * Parent view the salary and region popups are shown against, set in initViews.
     */
    View popupAnchor;
    JobintersionBean jobBean;
    Salarypupowindow salaryPopup;
    String status;
    /**
     * Salary bounds kept as strings and sent to the presenter unchanged; the salary popup's
     * listener replaces both.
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
        // The first child of the content frame is the inflated layout root, used as the popup
        // anchor.
        popupAnchor = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        topLeftBtn = (LinearLayout) findViewById(R.id.base_top_left_btn);
        topLeftBtn.setOnClickListener(this);
        TextView textService2 = (TextView) findViewById(R.id.base_top_text2);
        textService2.setText("删除");
        // Sets resultCode to 100 before the request, so a successful reply finishes with result
        // 100.
        textService2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markResultOk();
                resultCode = 100;

                ((ResumePresenter) presenter).deleteResumeIntention(purposeId);
            }
        });
        jobText = (TextView) findViewById(R.id.tv_job_purpose);
        payText = (TextView) findViewById(R.id.tv_pay_purpose);
        cityText = (TextView) findViewById(R.id.tv_city_purpose);


        findViewById(R.id.ll_job_purpose).setOnClickListener(this);
        findViewById(R.id.ll_pay_purpose).setOnClickListener(this);
        findViewById(R.id.ll_city_purpose).setOnClickListener(this);

        // The extras and the "bean" entry must be present, because the fields below read from the
        // bean directly.
        status = getIntent().getExtras().getString("status");
        jobBean = (JobintersionBean) getIntent().getExtras().getSerializable("bean");
        jobText.setText(jobBean.getZhiwei());
        // A bean with paylow 5 and payhight 8 shows "5k-8k".
        payText.setText(jobBean.getPaylow() + "k-" + jobBean.getPayhight() + "k");
        cityText.setText(jobBean.getAdd_str());
        zoneCode = jobBean.getP();
        cityCode = jobBean.getC();
        districtCode = jobBean.getQ();
        // The bean id as a string, e.g. 42 becomes "42"; both delete and submit send it.
        purposeId = jobBean.getId() + "";
        payLow = jobBean.getPaylow() + "";
        payHigh = jobBean.getPayhight() + "";
    }

    /**
     * Any resultCode other than 100 ends with result 1, so the caller can tell a changed record
     * from an untouched one.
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
                // Request code 1; the new name comes back in onActivityResult with result code 22.
                startActivityForResultSafe(intent, 1);
                break;
            }
            case R.id.ll_pay_purpose: {
                // Tapping again while the popup is open does nothing, so no second popup is
                // stacked on the first.
                if (salaryPopup != null) {
                    if (salaryPopup.isShowing()) {
                        return;
                    }
                }
                // The popup gets the current high and low values; on selection the listener shows
                // the two labels joined by "-", stores the two values and autosaves.
                salaryPopup = new Salarypupowindow(this, "请选择薪资", payHigh, payLow, new Salarypupowindow.SalarySelectListener() {
                    @Override
                    public void onSalarySelected(String lowLabel, String lowValue, String highLabel, String highValue) {
                        brightenWindow();
                        payText.setText(lowLabel + "-" + highLabel);
                        payLow = lowValue;
                        payHigh = highValue;
                        saveChanges();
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
                // The loading indicator is shown only while the region popup is built, and is
                // dismissed before it appears.
                showLoading("");
                // The popup starts from the current codes; on selection all six region fields are
                // replaced, the text shows city then zone, and the change is saved.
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
                        saveChanges();
                    }
                });
                dismissLoading();
                cityPopup.showAtLocation(this.popupAnchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            }
        }
    }

    public void markResultOk() {
        resultCode = 100;
    }


    /**
     * Silently skips the save until the form is complete, so a partly filled record is never sent.
     */
    private void saveChanges() {
        if (StringUtils.isEmpty((CharSequence) jobText.getText().toString())) {
            return;
        }
        // The salary check passes if either bound is set: payLow "5" with payHigh "" is still
        // sent.
        if (StringUtils.isEmpty((CharSequence) payHigh) && StringUtils.isEmpty((CharSequence) payLow)) {
            return;
        }
        // Every code must be nonzero; with zoneCode 11 and cityCode 0 nothing is sent. Codes go
        // out as decimal strings, so 11 becomes "11".
        if (zoneCode == 0 || cityCode == 0 || districtCode == 0) {
            return;
        }
        // Marks the record as changed before the request, so any later finish returns 100.
        markResultOk();
        resultCode = 100;
        resetSubmitState();
        ((ResumePresenter) presenter).submitResume(purposeId, jobText.getText().toString(), payLow, payHigh + "", zoneCode + "", cityCode + "", districtCode + "");
    }

    /**
     * Has no body here; it is called after each reply and on reset.
     */
    public void resetSubmitState() {
    }

    @Override
    public void showStatus(String result) {

    }


    /**
     * Parses the JSON reply; status 1 closes the screen, any other status shows result_str and
     * passes the raw status to UserSession. A JSON parse error is only printed, and the screen
     * stays open.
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
        resetSubmitState();
    }

    /**
     * Handles the reply the same way as showResult.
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
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resetSubmitState();
    }

    /**
     * The presenter calls this pair around a request to show and hide the loading indicator.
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
    public void onMessage(String message) {

    }


    /**
     * Called on a network failure; shows the shared network error message.
     */
    @Override
    public void onReset() {
        resetSubmitState();
        UiUtils.showNetworkError();
    }

    String purposeId = "";

    /**
     * Back goes through finishWithResult so the caller still receives 100 or 1; false is returned
     * for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        return false;
    }

    /**
     * The resultCode parameter hides the field, so the check below reads the code returned by the
     * child, not this screen's own state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // NameActivity's reply uses result code 22 and puts the chosen name under "name11"; a new
        // name triggers an autosave.
        if (resultCode == 22) {
            if (data.getStringExtra("name11") != null) {
                jobText.setText(data.getStringExtra("name11"));
                saveChanges();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
