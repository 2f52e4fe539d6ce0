/*
 * Edits an existing job posting. It loads the posting named by the "id" extra, shows each field in
 * its own row, and lets the user change rows through picker screens and bottom popups. All edits
 * live in the activity's string and int fields. onMessage fills them from the server's detail
 * JSON, and sub-screen results and popup callbacks overwrite them. After most changes
 * updatePosition sends the full field set through the presenter, once the required fields are
 * present, and sets the result code to 100. The release button runs the same build with toasts,
 * and its success reply closes the screen with result 1.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Pssition.release.PositionDetailBean;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.area.LocationBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionPresenter;
import com.dalvivio.zlapp.companyui.Positionmanage.mvp.PositionView;
import com.dalvivio.zlapp.custom.wheel.EducationPopup;
import com.dalvivio.zlapp.custom.wheel.EducationPopup2;
import com.dalvivio.zlapp.custom.wheel.RegionPickerPopup;
import com.dalvivio.zlapp.custom.wheel.Salarypupowindow;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements PositionView so the presenter can report loading, the posting detail and save replies
 * back here. Each row registers this activity as its click listener, so every tap arrives in
 * onClick.
 */
public class ReleasePositionActivity extends BaseAty1 implements PositionView {

    /**
     * Each row pairs a LinearLayout that takes the tap with a TextView that shows the current
     * value. ButterKnife fills these fields once bind has run.
     */
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.tv_job_name)
    TextView tvJobName;
    @BindView(R.id.job_name)
    LinearLayout jobName;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.job_type)
    LinearLayout jobType;
    @BindView(R.id.tv_job_skill)
    TextView tvJobSkill;
    @BindView(R.id.job_skill)
    LinearLayout jobSkill;
    @BindView(R.id.tv_job_money)
    TextView tvJobMoney;
    @BindView(R.id.job_money)
    LinearLayout jobMoney;
    @BindView(R.id.tv_job_welfare)
    TextView tvJobWelfare;
    @BindView(R.id.job_welfare)
    LinearLayout jobWelfare;
    @BindView(R.id.tv_job_experience)
    TextView tvJobExperience;
    @BindView(R.id.job_experience)
    LinearLayout jobExperience;
    @BindView(R.id.tv_job_education)
    TextView tvJobEducation;
    @BindView(R.id.job_education)
    LinearLayout jobEducation;
    @BindView(R.id.tv_job_city)
    TextView tvJobCity;
    @BindView(R.id.job_city)
    LinearLayout jobCity;
    @BindView(R.id.tv_job_address)
    TextView tvJobAddress;
    @BindView(R.id.job_address)
    LinearLayout jobAddress;
    @BindView(R.id.tv_job_describe)
    TextView tvJobDescribe;
    @BindView(R.id.job_describe)
    LinearLayout jobDescribe;
    @BindView(R.id.tv_job_about)
    TextView tvJobAbout;
    @BindView(R.id.job_about)
    LinearLayout jobAbout;
    @BindView(R.id.tv_job_interview)
    TextView tvJobInterview;
    @BindView(R.id.job_interview)
    LinearLayout jobInterview;
    @BindView(R.id.btn_release)
    TextView btnRelease;
    @BindView(R.id.scollview)
    ScrollView scollview;

    /**
     * Request codes given to the sub-screens so onActivityResult can tell which screen answered.
     * The values 1 to 5 and 10 to 12 must stay distinct.
     */
    private final int requestNameCode = 1;
    private final int requestTypeCode = 2;
    private final int requestSkillCode = 3;
    private final int requestWelfareCode = 4;
    private final int requestAreaCode = 5;

    /**
     * The three free-text screens share ReleaseLastThreeActivity and differ only by these codes
     * and by the "edit" extra 0, 1 or 2.
     */
    private final int requestDescribeCode = 10;
    private final int requestAboutCode = 11;
    private final int requestInterviewCode = 12;
    /**
     * Form state sent to the server. The strings stay empty or null until onMessage or a picker
     * sets them. The required ones checked by updatePosition and the release button are
     * jobNameText, jobTypeName, salaryLow, provinceCode and latitude.
     */
    private String jobNameText;
    private String bigClassId = "";
    private String smallClassId;
    private String jobTypeName;
    private String skillIds = "";
    private String skillsText;
    private String relatedInfo = "";
    private String describeText = "";
    private String welfareIds = "";
    private String welfareText;
    private String addressText;
    private String latitude = "";
    private String longitude = "";
    private String interviewText;
    /**
     * Region codes are kept as numeric strings because the region picker parses them with
     * Integer.parseInt. The "0" default lets that parse succeed before the detail arrives.
     */
    private String provinceCode = "0";
    private String cityCode = "0";
    private String districtCode = "0";
    private String salaryLow = "";
    private String salaryHigh = "";
    /**
     * educationId is handed to the education popup as its preselection and sent as xueli_id.
     * experienceId is sent as nianxian_id.
     */
    private int educationId = -1;
    private int experienceId = 0;
    /**
     * Replaced in initData by the "id" extra and always sent as "id", tying every save to the
     * loaded posting.
     */
    private String positionId = "0";
    private int pendingFlagH = 0;
    private int pendingFlagI = 0;
    private int pendingFlagJ = 0;

    /**
     * The casts of presenter to PositionPresenter elsewhere rely on newPresenter returning that
     * type.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Binds the views again, registers this activity with the Zlapp activity stack, and makes the
     * tappable rows and the release button report to onClick.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        jobName.setOnClickListener(this);
        jobType.setOnClickListener(this);
        jobSkill.setOnClickListener(this);
        jobMoney.setOnClickListener(this);
        jobWelfare.setOnClickListener(this);
        jobExperience.setOnClickListener(this);
        jobEducation.setOnClickListener(this);
        jobCity.setOnClickListener(this);
        jobAddress.setOnClickListener(this);
        jobDescribe.setOnClickListener(this);
        jobAbout.setOnClickListener(this);
        jobDescribe.setOnClickListener(this);
        jobInterview.setOnClickListener(this);
        btnRelease.setOnClickListener(this);
    }

    /**
     * Sets the title. When a non-empty "id" extra is present, it asks the presenter for that
     * posting. The reply lands in onMessage, which fills the form and reveals the scroll view. The
     * release button is always shown with the edit-mode label.
     */
    @Override
    public void initData() {
        baseTopText1.setText("编辑职位");
        baseTopLeftBtn.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            positionId = bundle.getString("id");
            if (!StringUtils.isEmpty(positionId)) {
                ((PositionPresenter) presenter).getJobInfo(positionId);
            }
        }
        btnRelease.setVisibility(View.VISIBLE);
        btnRelease.setText("修改");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_release_position;
    }

    /**
     * Protected, so a subclass can return a different PositionPresenter to createPresenter.
     */
    protected PositionPresenter newPresenter() {
        return new PositionPresenter();
    }

    /**
     * educationFlag starts at 1. The education popup sets it to 1 or 0 from its apprentice flag,
     * and it is sent as xueli_up. The popup fields hold the last window built, which lets the
     * salary case skip reopening while one is showing.
     */
    int educationFlag = 1;
    Salarypupowindow salaryWindow;
    EducationPopup2 educationWindow;
    EducationPopup experienceWindow;

    /**
     * Routes a tap by view id. Text rows open a picker screen for a result. Salary, experience,
     * education and city open bottom popups anchored to the content root.
     */
    @Override
    public void onClick(View v) {
        // The first child of the content frame is the inflated layout, used as the anchor view for
        // showAtLocation.
        ViewGroup rootView = (ViewGroup) this.findViewById(android.R.id.content);
        View popuView = rootView.getChildAt(0);
        switch (v.getId()) {
            case R.id.base_top_left_btn:
                finishWithResult();
                break;
            // Passes the current name so the name screen can prefill it.
            case R.id.job_name:
                Bundle bundle = new Bundle();
                bundle.putString("name", tvJobName.getText().toString());
                startActivityWithBundleForResult(ReleaseNameActivity.class, bundle, requestNameCode);
                break;
            case R.id.job_type:
                // Type depends on the name: the type screen receives the trimmed name and the
                // current type. Without a name, only a toast is shown.
                if (!StringUtils.isEmpty(tvJobName.getText().toString())) {
                    bundle = new Bundle();
                    bundle.putString("name", "" + tvJobName.getText().toString().trim());
                    bundle.putString("type", "" + tvJobType.getText().toString().trim());
                    startActivityWithBundleForResult(ReleaseTypeActivity.class, bundle, requestTypeCode);
                } else {
                    UiUtils.showToast("请填写职位名称");
                }
                break;
            case R.id.job_skill:
                // Skills are looked up by the big class id chosen with the type, so a type must be
                // shown first. The current skill labels and ids are passed for preselection.
                if (!StringUtils.isEmpty(tvJobType.getText().toString())) {
                    bundle = new Bundle();
                    bundle.putString("bid", "" + bigClassId);
                    bundle.putString("choiceSkill", "" + tvJobSkill.getText().toString().trim());
                    bundle.putString("choiceSkillID", skillIds);
                    startActivityWithBundleForResult(ReleaseSkillActivity.class, bundle, requestSkillCode);
                } else {
                    UiUtils.showToast("请先选择职位类型");
                }
                break;
            case R.id.job_money:
                // Keeps a second salary window from stacking while the previous one is still up.
                if (salaryWindow != null && salaryWindow.isShowing()) {
                    return;
                }
                // The popup is seeded with the current high and low values. On confirm, the row
                // shows both labels joined by a dash, and the values are saved for paylow and
                // payhight before an auto-save attempt.
                salaryWindow = new Salarypupowindow(this, "请选择薪资", salaryHigh, salaryLow, new Salarypupowindow.SalarySelectListener() {
                    @Override
                    public void onSalarySelected(String lowLabel, String lowValue, String highLabel, String highValue) {
                        brightenWindow();
                        tvJobMoney.setText(lowLabel + "-" + highLabel);
                        salaryLow = lowValue;
                        salaryHigh = highValue;
                        updatePosition();
                    }
                });
                salaryWindow.showAtLocation(popuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.job_welfare:
                bundle = new Bundle();
                bundle.putString("choiceWelfare", "" + tvJobWelfare.getText().toString().trim());
                bundle.putString("choiceWelfareId", welfareIds);
                startActivityWithBundleForResult(ReleaseWelfareActivity.class, bundle, requestWelfareCode);
                break;
            case R.id.job_experience:
                // Experience options come from the settings bean cached under "get_seting". The
                // chosen id string is parsed to an int, so it must be numeric.
                experienceWindow = new EducationPopup(this, "请选择年限",
                        tvJobExperience.getText().toString(), UserSession.getBeanValue("get_seting", SetingAllBean.class).getNianxian_str(),
                        new EducationPopup.OnEducationSelectedListener() {
                            @Override
                            public void onEducationSelected(String educationStr, String educationId) {
                                brightenWindow();
                                experienceId = Integer.parseInt(educationId);
                                tvJobExperience.setText(educationStr);
                                updatePosition();
                            }
                        });
                experienceWindow.showAtLocation(popuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.job_education:
                // The education choice goes into the fields and into the "fabuzhiweis" preferences
                // as id, label and flag. This callback does not call updatePosition, so the choice
                // is only sent with the next auto-save or with the release button.
                educationWindow = new EducationPopup2(this, educationId, educationFlag, new EducationPopup2.EducationListener() {
                    @Override
                    public void onConfirmed(String educationStr, String educationId, boolean isApprenticeAllowed) {
                        brightenWindow();
                        if (isApprenticeAllowed) {
                            educationFlag = 1;
                        } else {
                            educationFlag = 0;
                        }
                        tvJobEducation.setText(AppUtils.appendAndAbove(educationStr, educationFlag));
                        // Qualified with the outer instance because the callback parameter
                        // educationId shadows the field.
                        ReleasePositionActivity.this.educationId = Integer.parseInt(educationId);
                        SpUtils.saveValues("fabuzhiweis", "xueli_id", educationId);
                        SpUtils.saveValues("fabuzhiweis", "xueli_str", educationStr);
                        SpUtils.saveValues("fabuzhiweis", "xueli_up", "" + educationFlag);
                    }
                });
                educationWindow.showAtLocation(popuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.job_city:
                // Seeds the picker with the current codes, each of which must parse as an int. On
                // selection, the row shows the city name plus the area name, and the city name is
                // kept for the address screen. The three codes are stored as strings before an
                // auto-save attempt.
                RegionPickerPopup regionPicker = new RegionPickerPopup(this,
                        Integer.parseInt(provinceCode),
                        Integer.parseInt(cityCode),
                        Integer.parseInt(districtCode),
                        new RegionPickerPopup.RegionSelectListener() {
                            @Override
                            public void onRegionSelected(String provinceName, int provinceCode, String cityName, int cityCode, String areaName, int areaCode) {
                                brightenWindow();
                                tvJobCity.setText(cityName + areaName);
                                shortCityName = cityName;
                                ReleasePositionActivity.this.provinceCode = provinceCode + "";
                                ReleasePositionActivity.this.cityCode = cityCode + "";
                                ReleasePositionActivity.this.districtCode = areaCode + "";
                                updatePosition();
                            }
                        });
                dismissLoading();
                if (regionPicker.isShowing()) {
                    return;
                }
                regionPicker.showAtLocation(popuView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                brightenWindowSlightly();
                break;
            case R.id.job_address:
                // Address selection needs fine and coarse location. The array is copied into an
                // ArrayList because Arrays.asList returns a fixed-size view that rejects add.
                String[] mPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                // On API 29 and higher background location is requested as well
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    List<String> permissionList = Arrays.asList(mPermissions);
                    List<String> permissionList1 = new ArrayList<>(permissionList);
                    permissionList1.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    mPermissions = permissionList1.toArray(new String[permissionList1.size()]);
                }

                setPermissionRationale(mPermissions, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"存储空间和定位权限\" 权限。\n最后点击两次后退按钮，即可返回。");
                // The callback is registered before checkPermissions so the outcome can reach it.
                // The address screen opens only when all permissions are granted; otherwise a
                // toast explains that some features are unavailable.
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean all) {
                        if (all) {
                            Bundle bundle = new Bundle();
                            bundle.putString("infoArea", addressText);
                            bundle.putString("bd_lat", latitude);
                            bundle.putString("bd_lng", longitude);
                            // The LocationBean starts marked empty and carries the current city.
                            // It is marked as an existing selection only if the address text and
                            // both coordinates are non-empty. For example, latitude "30.5" and
                            // longitude "114.3" are then parsed with Double.parseDouble.
                            LocationBean location = new LocationBean();
                            location.setIsnull(true);
                            location.setIsjob(true);
                            location.setSelectcity(shortCityName);
                            if (addressText.length() > 0 && latitude.length() > 0 && longitude.length() > 0) {
                                location.setIsnull(false);
                                location.setIselect(true);
                                location.setAddstr(addressText);
                                location.setLatitude(Double.parseDouble(latitude));
                                location.setLongitude(Double.parseDouble(longitude));
                            }
                            bundle.putSerializable("area", location);
                            AppNavigator.openReleaseArea(currentActivity, bundle, requestAreaCode);
                        } else {
                            UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                        }
                    }
                });
                checkPermissions();
                break;
            // The three free-text rows open the same editor. "edit" tells it which text (0
            // description, 1 related info, 2 interview), "str" carries the current text and "strs"
            // the job name.
            case R.id.job_describe:
                bundle = new Bundle();
                bundle.putInt("edit", 0);
                bundle.putString("str", describeText);
                bundle.putString("strs", jobNameText);
                startActivityWithBundleForResult(ReleaseLastThreeActivity.class, bundle, requestDescribeCode);
                break;
            case R.id.job_about:
                bundle = new Bundle();
                bundle.putInt("edit", 1);
                bundle.putString("str", relatedInfo);
                bundle.putString("strs", jobNameText);
                startActivityWithBundleForResult(ReleaseLastThreeActivity.class, bundle, requestAboutCode);
                break;
            case R.id.job_interview:
                bundle = new Bundle();
                bundle.putInt("edit", 2);
                bundle.putString("str", interviewText);
                bundle.putString("strs", jobNameText);
                startActivityWithBundleForResult(ReleaseLastThreeActivity.class, bundle, requestInterviewCode);
                break;
            case R.id.btn_release:
                if (StringUtils.isEmpty(positionId) && "0".equals(positionId)) return;
                // Builds the same map as updatePosition, but the required-field checks run in
                // order and the first missing one shows its toast and aborts. The order is name,
                // type, salary, region, then the address latitude.
                Map<String, String> params = new HashMap();
                if (StringUtils.isEmpty(jobNameText)) {
                    UiUtils.showToast("请填写职位名称");
                    return;
                }
                if (StringUtils.isEmpty(jobTypeName)) {
                    UiUtils.showToast("请选择职位类型");
                    return;
                }
                if (StringUtils.isEmpty(salaryLow)) {
                    UiUtils.showToast("请选择薪资待遇");
                    return;
                }
                if (StringUtils.isEmpty(provinceCode)) {
                    UiUtils.showToast("请选择工作地区");
                    return;
                }
                if (StringUtils.isEmpty(latitude)) {
                    UiUtils.showToast("请选择工作地点");
                    return;
                }
                // Optional fields are added only when non-empty. Note that welfare ids are
                // included based on whether the welfare label text is present.
                if (!StringUtils.isEmpty(skillIds)) {
                    params.put("skills_id_arr", skillIds);
                }
                if (!StringUtils.isEmpty(welfareText)) {
                    params.put("fuli_id_arr", welfareIds);
                }
                if (!StringUtils.isEmpty(experienceId + "")) {
                    params.put("nianxian_id", experienceId + "");
                }
                // educationId is sent only once the education row shows a label.
                if (!StringUtils.isEmpty(tvJobEducation.getText().toString())) {
                    params.put("xueli_id", educationId + "");
                }
                if (!StringUtils.isEmpty(describeText)) {
                    params.put("miaoshu", describeText);
                }
                if (!StringUtils.isEmpty(relatedInfo)) {
                    params.put("xiangguan", relatedInfo);
                }
                if (!StringUtils.isEmpty(interviewText)) {
                    params.put("mianshi", interviewText);
                }
                // These keys are always sent, whatever the optional checks above decided.
                params.put("id", positionId);
                params.put("job_name", jobNameText);
                params.put("big_class_id", bigClassId);
                params.put("small_class_id", smallClassId);
                params.put("add_str", addressText);
                params.put("bd_lat", latitude);
                params.put("bd_lng", longitude);
                params.put("p", provinceCode);
                params.put("c", cityCode);
                params.put("q", districtCode);
                params.put("paylow", salaryLow);
                params.put("payhight", salaryHigh);
                // xueli_up carries educationFlag as "0" or "1". The map then goes to
                // refreshPositionsByFilter, while auto-saves use prefetchPositionsByFilter.
                params.put("xueli_up", educationFlag + "");
                ((PositionPresenter) presenter).refreshPositionsByFilter(params);
                break;
        }
    }

    /**
     * Auto-saves after a field change. It returns silently unless name, type, low salary, province
     * code and latitude are all non-empty. Otherwise it builds the same key set as the release
     * button and sends it through prefetchPositionsByFilter. Example: right after a name change
     * jobTypeName is "", so the call returns before anything is sent.
     */
    public void updatePosition() {
        Map<String, String> params = new HashMap();
        if (StringUtils.isEmpty(jobNameText)) {
            return;
        }
        if (StringUtils.isEmpty(jobTypeName)) {
            return;
        }
        if (StringUtils.isEmpty(salaryLow)) {
            return;
        }
        if (StringUtils.isEmpty(provinceCode)) {
            return;
        }
        if (StringUtils.isEmpty(latitude)) {
            return;
        }
        if (!StringUtils.isEmpty(skillIds)) {
            params.put("skills_id_arr", skillIds);
        }
        if (!StringUtils.isEmpty(welfareText)) {
            params.put("fuli_id_arr", welfareIds);
        }
        if (!StringUtils.isEmpty(experienceId + "")) {
            params.put("nianxian_id", experienceId + "");
        }
        if (!StringUtils.isEmpty(tvJobEducation.getText().toString())) {
            params.put("xueli_id", educationId + "");
        }
        params.put("id", positionId);
        params.put("job_name", jobNameText);
        params.put("big_class_id", bigClassId);
        params.put("small_class_id", smallClassId);
        params.put("add_str", addressText);
        params.put("bd_lat", latitude);
        params.put("bd_lng", longitude);
        params.put("p", provinceCode);
        params.put("c", cityCode);
        params.put("q", districtCode);
        params.put("paylow", salaryLow);
        params.put("payhight", salaryHigh);
        if (!StringUtils.isEmpty(describeText)) {
            params.put("miaoshu", describeText);
        }
        if (!StringUtils.isEmpty(relatedInfo)) {
            params.put("xiangguan", relatedInfo);
        }
        if (!StringUtils.isEmpty(interviewText)) {
            params.put("mianshi", interviewText);
        }
        params.put("xueli_up", educationFlag + "");
        // Records that an auto-save went out, so finishWithResult reports 100 to the caller
        // instead of the initial 1.
        resultCode = 100;
        ((PositionPresenter) presenter).prefetchPositionsByFilter(params);
    }

    /**
     * Hands resultCode to the caller before closing. The top-left button and the back key both use
     * this.
     */
    private void finishWithResult() {
        setResult(resultCode);
        finish();
    }

    /**
     * Handles back on key down by setting the result and finishing, then still passes the event on
     * to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }


    boolean initialized = true;
    /**
     * Result code returned when leaving without a successful release. It is 1 until updatePosition
     * gets past its checks, then 100.
     */
    int resultCode = 1;

    /**
     * Only RESULT_OK replies are applied; a cancelled sub-screen leaves the form unchanged. Each
     * reply updates a field and its row, and most then try an auto-save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode here is the method parameter, which shadows the field of the same name.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestNameCode:
                    jobNameText = data.getStringExtra("name") + "";//成功的返回值在这里
                    tvJobName.setText(jobNameText);
                    // A new name clears type and skills so they must be picked again. No auto-save
                    // runs here, and later ones return early until a type is chosen, because
                    // jobTypeName is now empty.
                    bigClassId = "";
                    smallClassId = "";
                    jobTypeName = "";
                    tvJobType.setText(jobTypeName);
                    skillsText = "";
                    skillIds = "";
                    tvJobSkill.setText(skillsText);
                    break;
                case requestTypeCode:
                    Bundle bundle = data.getExtras();
                    // The type screen returns both class ids and the display name in its extras.
                    bigClassId = bundle.getString("big_class_id");
                    smallClassId = bundle.getString("small_class_id");
                    jobTypeName = bundle.getString("job_name");
                    tvJobType.setText(jobTypeName);
                    updatePosition();
                    break;
                case requestSkillCode:
                    skillsText = data.getStringExtra("skill");
                    skillIds = data.getStringExtra("skillID");
                    tvJobSkill.setText(skillsText);
                    updatePosition();
                    break;
                case requestWelfareCode:
                    welfareText = data.getStringExtra("welfare");
                    welfareIds = data.getStringExtra("welfareId");
                    tvJobWelfare.setText(welfareText);
                    updatePosition();
                    break;
                case requestAreaCode:
                    LocationBean location;
                    try {
                        Bundle bundle2 = data.getExtras();
                        location = (LocationBean) bundle2.getSerializable("area");//获得从B页面携带过来的值
                        // Accepted when either the location name or the street text is non-empty.
                        // The label joins them: name "Plaza" and address "1 Main St" give "Plaza(1
                        // Main St)". Any exception, such as missing extras, skips the update.
                        if (location.getAddStr().length() > 0 || location.getLocName().length() > 0) {
                            addressText = location.getLocName() + "(" + location.getAddStr() + ")";
                            latitude = String.valueOf(location.getLatitude());
                            longitude = String.valueOf(location.getLongitude());
                            tvJobAddress.setText(addressText);
                            updatePosition();
                        }
                    } catch (Exception e) {
                    }
                    break;
                case requestDescribeCode:
                    // Concatenating with "" turns a null extra into the text "null"; the same
                    // holds for the about and interview replies.
                    describeText = data.getStringExtra("etInfo") + "";
                    tvJobDescribe.setText(describeText);
                    updatePosition();
                    break;
                case requestAboutCode:
                    relatedInfo = data.getStringExtra("etInfo") + "";
                    tvJobAbout.setText(relatedInfo);
                    updatePosition();
                    break;
                case requestInterviewCode:
                    interviewText = data.getStringExtra("etInfo") + "";
                    tvJobInterview.setText(interviewText);
                    updatePosition();
                    break;
            }
        }
    }

    /**
     * Presenter hooks: onRefresh shows the loading indicator and onLoad hides it.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Handles the posting detail. On result_status 1 it copies the fields into the form state and
     * rows; otherwise it shows the server message and passes the status to the logout handler.
     * Example: paylow 8 and payhight 12 show as "8k-12k".
     */
    @Override
    public void onMessage(String json) {
        PositionDetailBean bean = GsonHelper.fromJson(json, PositionDetailBean.class);
        if (bean.getResult_status() == 1) {
            jobNameText = "" + bean.getData().getJob_name();
            bigClassId = bean.getData().getBig_class_id() + "";
            smallClassId = bean.getData().getSmall_class_id() + "";
            jobTypeName = bean.getData().getSmall_class();
            skillIds = bean.getData().getSkills_id_arr();
            skillsText = bean.getData().getSkills_arr();
            welfareText = bean.getData().getFuli_arr();
            welfareIds = bean.getData().getFuli_id_arr();
            latitude = bean.getData().getBd_lat();
            longitude = bean.getData().getBd_lng();
            provinceCode = bean.getData().getP() + "";
            cityCode = bean.getData().getC() + "";
            districtCode = bean.getData().getQ() + "";
            salaryLow = bean.getData().getPaylow() + "";
            salaryHigh = bean.getData().getPayhight() + "";
            educationId = bean.getData().getXueli_id();
            experienceId = bean.getData().getNianxian_id();
            addressText = "" + bean.getData().getAdd_str();
            tvJobName.setText(jobNameText);
            tvJobType.setText(jobTypeName);
            tvJobMoney.setText(salaryLow + "k-" + salaryHigh + "k");
            // The skills, welfare, experience, education and three text rows keep their layout
            // text when the server value is empty.
            if (!StringUtils.isEmpty(skillsText)) {
                tvJobSkill.setText(skillsText);
            }
            if (!StringUtils.isEmpty(welfareText)) {
                tvJobWelfare.setText(welfareText);
            }
            if (!StringUtils.isEmpty(bean.getData().getNianxian())) {
                tvJobExperience.setText(bean.getData().getNianxian() + "");
            }
            if (!StringUtils.isEmpty(bean.getData().getXueli())) {
                tvJobEducation.setText(bean.getData().getXueli() + "");
                // The flag is replaced only when an education label came back; otherwise
                // educationFlag keeps its current value.
                educationFlag = bean.getData().getXueli_up();
            }
            tvJobCity.setText(bean.getData().getArea_str());
            tvJobAddress.setText(addressText);
            // Description and interview go through "" + value, so a null from the server becomes
            // "null". Related info is null-checked and falls back to an empty string.
            describeText = "" + bean.getData().getMiaoshu();
            interviewText = "" + bean.getData().getMianshi();
            if (bean.getData().getXiangguan() != null) {
                relatedInfo = "" + bean.getData().getXiangguan();
            } else {
                relatedInfo = "";
            }
            if (!StringUtils.isEmpty(describeText)) {
                tvJobDescribe.setText(describeText);
            }
            if (!StringUtils.isEmpty(relatedInfo)) {
                tvJobAbout.setText(relatedInfo);
            }
            if (!StringUtils.isEmpty(interviewText)) {
                tvJobInterview.setText(interviewText);
            }
            // The city for the address screen is derived from the area label, the role the region
            // picker's city name plays otherwise. The scroll view becomes visible only after a
            // successful load.
            shortCityName = AppUtils.extractCity(tvJobCity.getText().toString());
            scollview.setVisibility(View.VISIBLE);
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    /**
     * City passed to the address screen as selectcity. It stays empty until the region picker or
     * onMessage sets it.
     */
    String shortCityName = "";

    @Override
    public void showResult(String json) {

    }

    /**
     * Network failure hook that shows the shared network error message.
     */
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    /**
     * Reply to a save. On status 1 it sets result 1 for the caller and closes. Otherwise it shows
     * the server text and lets UserSession handle a logged-out status.
     */
    @Override
    public void showPositionDetail(String json) {
        MsgBean beans = GsonHelper.fromJson(json, MsgBean.class);
        if (beans.getResult_status() == 1) {
            setResult(1);
            exitActivity();
        } else {
            UiUtils.showToast(beans.getResult_str());
            UserSession.handleLogoutStatus(this, beans.getResult_status() + "");
        }
    }

    @Override
    public void showPositionTip(String json) {

    }

    @Override
    public void showPositionError(String build) {

    }
}
