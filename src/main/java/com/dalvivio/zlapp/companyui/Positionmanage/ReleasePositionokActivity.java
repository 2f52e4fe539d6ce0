package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.area.LocationBean;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.custom.wheel.Salarypupowindow;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布职位: the short form of a new position (name, type, salary, city, address). The pickers are
 * those of ReleasePositionActivity; "发布" sends the form once, and on success the screen closes with
 * result 100 so that PositionManageActivity reloads its list.
 */
public class ReleasePositionokActivity extends BaseAty1 implements PositionView {
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.job_name)
    LinearLayout jobName;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.job_type)
    LinearLayout jobType;
    @BindView(R.id.tv_job_money)
    TextView tvJobMoney;
    @BindView(R.id.job_money)
    LinearLayout jobMoney;
    @BindView(R.id.tv_job_city)
    TextView tvJobCity;
    @BindView(R.id.job_city)
    LinearLayout jobCity;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.job_address)
    LinearLayout jobAddress;
    @BindView(R.id.btn_release)
    TextView btnRelease;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_tsmsg)
    TextView tvTsmsg;

    private final int requestNameCode = 1;
    private final int requestTypeCode = 2;
    private final int requestAreaCode = 5;
    private String bigClassId = "";
    private String smallClassId = "";
    private String addressText = "";
    private String latitude = "";
    private String longitude = "";
    private String provinceCode = "0";
    private String cityCode = "0";
    private String districtCode = "0";
    private String salaryLow = "";
    private String salaryHigh = "";
    private String shortCityName = "";
    private Salarypupowindow salaryWindow;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new PositionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_release_positionok;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("发布职位");
        baseTopLeftBtn.setOnClickListener(this);
        jobName.setOnClickListener(this);
        jobType.setOnClickListener(this);
        jobMoney.setOnClickListener(this);
        jobCity.setOnClickListener(this);
        jobAddress.setOnClickListener(this);
        btnRelease.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        View popuView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        Bundle bundle;
        switch (v.getId()) {
            case R.id.base_top_left_btn:
                finish();
                break;
            case R.id.job_name:
                bundle = new Bundle();
                bundle.putString("name", tvJobName.getText().toString());
                startActivityWithBundleForResult(ReleaseNameActivity.class, bundle, requestNameCode);
                break;
            case R.id.job_type:
                if (!StringUtils.isEmpty(tvJobName.getText().toString())) {
                    bundle = new Bundle();
                    bundle.putString("name", tvJobName.getText().toString().trim());
                    bundle.putString("type", tvJobType.getText().toString().trim());
                    startActivityWithBundleForResult(ReleaseTypeActivity.class, bundle, requestTypeCode);
                } else {
                    UiUtils.showToast("请填写职位名称");
                }
                break;
            case R.id.job_money:
                if (salaryWindow != null && salaryWindow.isShowing()) {
                    return;
                }
                salaryWindow = new Salarypupowindow(this, "请选择薪资", salaryHigh, salaryLow, new Salarypupowindow.SalarySelectListener() {
                    @Override
                    public void onSalarySelected(String lowLabel, String lowValue, String highLabel, String highValue) {
                        brightenWindow();
                        tvJobMoney.setText(lowLabel + "-" + highLabel);
                        salaryLow = lowValue;
                        salaryHigh = highValue;
                    }
                });
                salaryWindow.showAtLocation(popuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.job_city:
                RegionPickerPopup regionPicker = new RegionPickerPopup(this,
                        Integer.parseInt(provinceCode), Integer.parseInt(cityCode), Integer.parseInt(districtCode),
                        new RegionPickerPopup.RegionSelectListener() {
                            @Override
                            public void onRegionSelected(String provinceName, int provinceCode, String cityName, int cityCode, String areaName, int areaCode) {
                                brightenWindow();
                                tvJobCity.setText(cityName + areaName);
                                shortCityName = cityName;
                                ReleasePositionokActivity.this.provinceCode = provinceCode + "";
                                ReleasePositionokActivity.this.cityCode = cityCode + "";
                                ReleasePositionokActivity.this.districtCode = areaCode + "";
                            }
                        });
                regionPicker.showAtLocation(popuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.job_address:
                bundle = new Bundle();
                LocationBean location = new LocationBean();
                location.setIsnull(true);
                location.setIsjob(true);
                location.setSelectcity(shortCityName);
                bundle.putSerializable("area", location);
                AppNavigator.openReleaseArea(currentActivity, bundle, requestAreaCode);
                break;
            case R.id.btn_release:
                release();
                break;
        }
    }

    /**
     * Every field is required; the first empty one is named in a toast and nothing is sent.
     */
    private void release() {
        if (StringUtils.isEmpty(tvJobName.getText().toString())) {
            UiUtils.showToast("请填写职位名称");
            return;
        }
        if (StringUtils.isEmpty(tvJobType.getText().toString())) {
            UiUtils.showToast("请选择职位类型");
            return;
        }
        if (StringUtils.isEmpty(salaryLow)) {
            UiUtils.showToast("请选择薪资");
            return;
        }
        if ("0".equals(cityCode)) {
            UiUtils.showToast("请选择工作城市");
            return;
        }
        if (StringUtils.isEmpty(addressText)) {
            UiUtils.showToast("请选择工作地址");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("job_name", tvJobName.getText().toString());
        params.put("big_class_id", bigClassId);
        params.put("small_class_id", smallClassId);
        params.put("paylow", salaryLow);
        params.put("payhight", salaryHigh);
        params.put("p", provinceCode);
        params.put("c", cityCode);
        params.put("q", districtCode);
        params.put("add_str", addressText);
        params.put("bd_lat", latitude);
        params.put("bd_lng", longitude);
        ((PositionPresenter) presenter).fastAddJob(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case requestNameCode:
                // A new name clears the type, which depends on it.
                tvJobName.setText(data.getStringExtra("name") + "");
                bigClassId = "";
                smallClassId = "";
                tvJobType.setText("");
                break;
            case requestTypeCode:
                Bundle bundle = data.getExtras();
                bigClassId = bundle.getString("big_class_id");
                smallClassId = bundle.getString("small_class_id");
                tvJobType.setText(bundle.getString("job_name"));
                break;
            case requestAreaCode:
                LocationBean location = (LocationBean) data.getExtras().getSerializable("area");
                if (location != null && (location.getAddStr().length() > 0 || location.getLocName().length() > 0)) {
                    addressText = location.getLocName() + "(" + location.getAddStr() + ")";
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    tvJobAddress.setText(addressText);
                }
                break;
        }
    }

    /**
     * The reply to "发布".
     */
    @Override
    public void showPositionDetail(String json) {
        MsgBean bean = GsonHelper.fromJson(json, MsgBean.class);
        if (bean.getResult_status() == 1) {
            setResult(100);
            finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    @Override
    public void showResult(String result) {
    }

    @Override
    public void showPositionTip(String tip) {
    }

    @Override
    public void showPositionError(String error) {
    }

    @Override
    public void onMessage(String json) {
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
        UiUtils.showNetworkError();
    }
}
