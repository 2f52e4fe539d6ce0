/*
 * Shows a form for a user's personal details (name, avatar, sex, birthday) and organization
 * details (name and address) and sends edits through PartJobPresenter. initViews fills the form
 * from the JSON stored in UserSession under "tel_login" and from the login bean, and records the
 * loaded values as a baseline. Each personal edit calls submitUserInfo, which submits only when
 * name and birth year are set. The name, avatar, organization and address rows open other screens,
 * whose results come back through onActivityResult and update the shared fields. The "完成" button
 * sends the organization data, and replies arrive in onMessage and showSubmitResult.
 */
package com.dalvivio.zlapp.partjob.part.pre;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.fastperfects.NameActivity;
import com.dalvivio.zlapp.Personalui.fastperfects.TouxiangActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.area.LocationBean;
import com.dalvivio.zlapp.bean.mine.MIneBean;
import com.dalvivio.zlapp.custom.wheel.WheelDatePicker;
import com.dalvivio.zlapp.partjob.PartJobView;
import com.dalvivio.zlapp.partjob.part.PartJobPresenter;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.AppNavigator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoaty extends BaseAty1 implements PartJobView {

    @BindView(R.id.base_top_text1)
    TextView basetitle;

    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;

    @BindView(R.id.two_img)
    AppCompatImageView two_img;
    @BindView(R.id.two_img_llt)
    LinearLayout twoImgLlt;


    @BindView(R.id.two_name)
    TextView two_name;
    @BindView(R.id.two_name_llt)
    LinearLayout twoNameLlt;


    @BindView(R.id.two_group1)
    AppCompatRadioButton two_group1;
    @BindView(R.id.two_group2)
    AppCompatRadioButton two_group2;
    @BindView(R.id.two_group)
    RadioGroup two_group;
    @BindView(R.id.two_group_llt)
    LinearLayout twoGroupLlt;


    @BindView(R.id.two_time)
    TextView two_time;
    @BindView(R.id.two_time_llt)
    LinearLayout twoTimeLlt;

    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.two_jigouname)
    TextView twoJigouname;

    @BindView(R.id.two_jigou_llt)
    LinearLayout twoJigouLlt;
    @BindView(R.id.two_ads)
    TextView twoAds;
    @BindView(R.id.two_ads_llt)
    LinearLayout twoAdsLlt;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private PopupWindow datePopup;

    private String sex = "1";
    private String birthYear = "";
    private String birthMonth = "";
    private String birthDay = "";

    private String originalName = "";
    private String originalSex = "1";
    private String originalYear = "";
    private String originalMonth = "";
    private String originalDay = "";
    /**
     * Result code passed to setResult when the back button is tapped; it starts at 2 and becomes
     * 100 once a changed personal field is submitted, a new avatar returns, or a submit reply
     * reports success.
     */
    int resultCode = 2;

    /**
     * Address fields are empty until the area screen returns under request 102; the Done button
     * refuses to send while address or latitude is empty.
     */
    private String latitude = "";
    private String longitude = "";
    private String address = "";
    private String province = "";
    private String city = "";
    private String district = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_userinfoaty;
    }
    /**
     * Builds a new PartJobPresenter on each call through createPresenter rather than caching one.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Read from the "type" extra. "0" hides the back button and any personal row that already has
     * a value, "" makes a successful onMessage finish the screen, and any other value opens the
     * certification screen instead.
     */
    String pageType = "";

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);
        try {
            // When the intent has no extras, the exception is swallowed and pageType stays "".
            pageType = getIntent().getExtras().getString("type", "");
        } catch (Exception e) {
        }
        baseTopText2.setText("完成");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Organization name is checked first, so when both are missing only the name toast
                // appears.
                if (StringUtils.isEmpty(twoJigouname.getText().toString())) {
                    UiUtils.showToast("请填写机构名称");
                    return;
                } else if (StringUtils.isEmpty(address) || StringUtils.isEmpty(latitude)) {
                    UiUtils.showToast("请填写地址");
                    return;
                }
                // Keys are the request parameter names passed to addJzCompanyInfo; latitude and
                // longitude are sent as the strings stored from the area screen.
                HashMap<String, String> map = new HashMap<>();
                map.put("company_name", twoJigouname.getText().toString());
                map.put("bd_lat", latitude);
                map.put("bd_lng", longitude);
                map.put("p_name", province);
                map.put("c_name", city);
                map.put("q_name", district);
                map.put("add_str", address);
                ((PartJobPresenter) presenter).addJzCompanyInfo(map);
            }
        });
        basetitle.setText("企业信息");
        if ("0".equals(pageType)) {
            base_top_left_btn.setVisibility(View.INVISIBLE);
        } else {
            base_top_left_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(resultCode);
                    finish();
                }
            });
        }
        // Without a stored "tel_login" value none of the personal rows are filled, and the
        // title-visibility check below is skipped.
        if (UserSession.getRawValue("tel_login") != null) {
            try {
                JSONObject objects = new JSONObject(UserSession.getRawValue("tel_login"));
                if (objects.optString("realname") != null && !StringUtils.isEmpty(objects.getString("realname"))) {
                    two_name.setText(objects.getString("realname"));
                    // The loaded name becomes the baseline that submitUserInfo compares against.
                    originalName = objects.getString("realname");
                    if ("0".equals(pageType))
                        twoNameLlt.setVisibility(View.GONE);
                }

                //机构名称
                try {
                    MIneBean mIneBean = GsonHelper.fromJson(UserSession.getLoginJz(), MIneBean.class);
                    if (mIneBean.getCompany_info() != null) {
                        twoJigouname.setText(mIneBean.getCompany_info().getC_name());
                        twoAds.setText(mIneBean.getCompany_info().getC_add());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (objects.optString("birthday") != null && !StringUtils.isEmpty(objects.getString("birthday"))) {
                    two_time.setText(objects.getString("birthday"));
                    // The birthday is split on "-", so "1990-05-12" gives year "1990", month "05"
                    // and day "12" for both the editable and the baseline fields.
                    birthYear = objects.getString("birthday").split("-")[0];
                    birthMonth = objects.getString("birthday").split("-")[1];
                    birthDay = objects.getString("birthday").split("-")[2];

                    originalYear = objects.getString("birthday").split("-")[0];
                    originalMonth = objects.getString("birthday").split("-")[1];
                    originalDay = objects.getString("birthday").split("-")[2];


                    if ("0".equals(pageType))
                        twoTimeLlt.setVisibility(View.GONE);

                }

                // Any usex other than "2" selects the first button and sets sex "1". The drawables
                // are swapped by hand because the checked state alone does not change the icon.
                if (objects.optString("usex") != null) {
                    if ("2".equals(objects.getString("usex"))) {
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        two_group2.setChecked(true);
                        two_group1.setChecked(false);
                        sex = "2";
                        originalSex = "2";
                    } else {
                        two_group1.setChecked(true);
                        two_group2.setChecked(false);
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        sex = "1";
                        originalSex = "1";
                    }
                    // When usex is "0" the sex row stays visible even with pageType "0", so the
                    // user can still choose.
                    if (!"0".equals(objects.getString("usex"))) {
                        if ("0".equals(pageType))
                            twoGroupLlt.setVisibility(View.GONE);
                    }
                }

                if (objects.optString("avatar") != null && !StringUtils.isEmpty(objects.getString("avatar"))) {
                    ImageLoader.loadProductImage(this, objects.getString("avatar"), two_img, 1);

                    if ("0".equals(pageType))
                        twoImgLlt.setVisibility(View.GONE);
                }

                // The section title is hidden only when all four personal rows are hidden, which
                // can happen only with pageType "0".
                if (twoGroupLlt.getVisibility() != View.VISIBLE && twoImgLlt.getVisibility() != View.VISIBLE &&
                        twoTimeLlt.getVisibility() != View.VISIBLE && twoNameLlt.getVisibility() != View.VISIBLE) {
                    tvTitle.setVisibility(View.GONE);
                } else {
                    tvTitle.setVisibility(View.VISIBLE);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        two_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is looked up again so the button's text can decide the value.
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton radioButton = (RadioButton) UserInfoaty.this.findViewById(radioButtonId);
                // Both icons are reset to app_radio0 before the checked one gets app_radio1, so
                // exactly one shows as selected.
                two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                radioButton.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                // Text "男" maps to sex "1"; any other text maps to "2". The new value is then
                // submitted at once.
                if ("男".equals(radioButton.getText())) {
                    sex = "1";
                } else {
                    sex = "2";
                }
                submitUserInfo();

            }
        });


        // The first child of the content frame is the anchor for showing the date popup at the
        // bottom of the screen.
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);


        twoTimeLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no birthday yet the picker opens on 2002-1-1; otherwise it opens on the
                // stored year, month and day parsed as integers.
                if (StringUtils.isEmpty(birthYear) && StringUtils.isEmpty(birthMonth) && StringUtils.isEmpty(birthDay)) {
                    Calendar calendar = Calendar.getInstance();
                    datePopup = new WheelDatePicker(UserInfoaty.this, 2002, 1, 1, new WheelDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            // Each selection calls brightenWindow, stores the three parts, shows
                            // them joined with "-" and submits.
                            brightenWindow();
                            birthYear = year;
                            birthMonth = month;
                            birthDay = day;
                            two_time.setText(year + "-" + month + "-" + day);

                            submitUserInfo();
                        }
                    });
                } else {
                    datePopup = new WheelDatePicker(UserInfoaty.this, Integer.parseInt(birthYear), Integer.parseInt(birthMonth), Integer.parseInt(birthDay), new WheelDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            brightenWindow();
                            birthYear = year;
                            birthMonth = month;
                            birthDay = day;
                            two_time.setText(year + "-" + month + "-" + day);
                            submitUserInfo();
                        }
                    });
                }


                datePopup.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // brightenWindowSlightly runs after the popup is shown, and the selection callback
                // calls brightenWindow.
                brightenWindowSlightly();

            }
        });
        twoNameLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoaty.this, NameActivity.class);
                // Type "0" goes to NameActivity. The new name returns under result code 2 with the
                // "name11" extra.
                intent.putExtra("name", two_name.getText().toString());
                intent.putExtra("type", "0");
                startActivityForResultSafe(intent, 1);
            }
        });
        twoImgLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserInfoaty.this, TouxiangActivity.class);
                // TouxiangActivity reports a new avatar with result code 3 and an "img" extra.
                startActivityForResultSafe(intent, 1);
            }
        });

        twoJigouLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name and birth year are required before the organization row opens. Pending
                // personal edits are submitted before leaving the screen.
                if (StringUtils.isEmpty(two_name.getText().toString()) || StringUtils.isEmpty(birthYear)) {
                    UiUtils.showToast("请先完善个人信息");
                    return;
                }

                submitUserInfo();
                // 跳转到机构名称填写页面
                Bundle bundle = new Bundle();
                bundle.putString("allName", twoJigouname.getText().toString());
                // Request code 101 matches the branch in onActivityResult that reads "allName".
                startActivityWithBundleForResult(ReleaseNameActivity.class, bundle, 101);


            }
        });


        twoAdsLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**        * 地理位置权限        */
                String[] tips;
                // The background-location permission is added when the API level is 29 or
                // higher.
                if (Build.VERSION.SDK_INT >= 29) {
                    tips = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                    List<String> permissionList = new ArrayList<>(Arrays.asList(tips));
                    permissionList.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    tips = permissionList.toArray(new String[permissionList.size()]);
                } else {
                    tips = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                }

                setPermissionRationale(tips, "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"存储空间和定位权限\" 权限。\n最后点击两次后退按钮，即可返回。");
                // The callback is registered before the personal-info check, but checkPermissions
                // only runs once that check passes.
                setPermissionCallback(new BaseAty1.PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (!granted) {
                            UiUtils.showToast("因缺少必要的权限，部分功能暂不能使用");
                        } else {


                            submitUserInfo();

                            Bundle bundle = new Bundle();
                            bundle.putString("infoArea", address);
                            bundle.putString("bd_lat", latitude);
                            bundle.putString("bd_lng", longitude);
                            bundle.putString("sheng", province);
                            bundle.putString("shi", city);
                            bundle.putString("xian", district);
                            // The bean starts as empty (isnull true). It is filled and marked
                            // selected only when address, latitude and longitude are all
                            // non-empty, so the area screen opens on the stored location.
                            LocationBean locationBean = new LocationBean();
                            locationBean.setIsnull(true);
                            locationBean.setIsjob(true);
                            if (address.length() > 0 && latitude.length() > 0 && longitude.length() > 0) {
                                locationBean.setIsnull(false);
                                locationBean.setIselect(true);
                                locationBean.setAddstr(address);
                                locationBean.setLatitude(Double.parseDouble(latitude));
                                locationBean.setLongitude(Double.parseDouble(longitude));
                                locationBean.setCity(city);
                                locationBean.setProvince(province);
                                locationBean.setCoutry(district);
                            }
                            bundle.putSerializable("area", locationBean);
                            // Request code 102 matches the branch in onActivityResult that reads
                            // the "area" bean back.
                            AppNavigator.openReleaseArea(currentActivity, bundle, 102);
                        }

                    }
                });

                if (StringUtils.isEmpty(two_name.getText().toString()) || StringUtils.isEmpty(birthYear)) {
                    UiUtils.showToast("请先完善个人信息");
                    return;
                }

                submitUserInfo();
                checkPermissions();

            }
        });


    }

    /**
     * Name and birth year must both be set or nothing is sent. With pageType "0" every call
     * submits; otherwise it submits only when a value differs from its baseline. For example, a
     * baseline sex of "1" changed to "2" triggers a submit and sets resultCode to 100.
     */
    private void submitUserInfo() {
        if (StringUtils.isEmpty(two_name.getText().toString()) || StringUtils.isEmpty(birthYear)) {
            return;
        }
        if (pageType.equals("0")) {
            ((PartJobPresenter) presenter).submitPart(two_name.getText().toString(), sex, birthYear, birthMonth, birthDay);
        } else if (!originalName.equals(two_name.getText().toString()) ||
                !originalSex.equals(sex) ||
                !birthYear.equals(originalYear) ||
                !birthMonth.equals(originalMonth) ||
                !birthDay.equals(originalDay)) {
            resultCode = 100; //重置code值
            ((PartJobPresenter) presenter).submitPart(two_name.getText().toString(), sex, birthYear, birthMonth, birthDay);
        }
    }

    protected PartJobPresenter createPresenter() {
        return new PartJobPresenter();
    }

    /**
     * onRefresh and onLoad show and dismiss the loading indicator around presenter requests.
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
    public void initData() {

    }

    /**
     * Result status 1 means success: with an empty pageType the screen finishes, otherwise the
     * certification screen opens with type 1. Any other status shows result_str and passes the
     * status to handleLogoutStatus.
     */
    @Override
    public void onMessage(String msg) {
        MsgBean msgBean = GsonHelper.fromJson(msg, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            if (StringUtils.isEmpty(pageType))
                finish();
            else {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivityWithExtras(CompanyXRenZhengActivity.class, bundle);
            }
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Reached through showSubmitResult. On status 1 the returned "data" replaces the stored
     * "tel_login" value, so the next screen that reads it sees the update.
     */
    public void onUserInfoLoaded(String response) {
        try {
            JSONObject result = new JSONObject(response);
            if (result.optInt("result_status") == 1) {
                UserSession.setTelLogin(result.getString("data"));
                // Signals the caller through setResult on back that the profile changed.
                resultCode = 100; //重置code值
            } else {
                UiUtils.showToast(result.getString("result_str"));
                UserSession.handleLogoutStatus(this, result.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back presses go to exitOnDoubleBack and super is never called. False is returned for every
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            exitOnDoubleBack();
        return false;
    }

    /**
     * These PartJobView callbacks do nothing here; only showSubmitResult and onMessage act on
     * presenter replies.
     */
    @Override
    public void showResult(String response) {

    }

    @Override
    public void showRedPacket(String result) {

    }

    @Override
    public void showApplicationList(String result) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A name returned from NameActivity replaces the shown name and is submitted at once when
        // the birth year is set.
        if (resultCode == 2 && data.getStringExtra("name11") != null) {
            two_name.setText(data.getStringExtra("name11"));

            submitUserInfo();
        }

        if (resultCode == 3 && data.getStringExtra("img") != null) {
            this.resultCode = 100;
            ImageLoader.loadProductImage(this, data.getStringExtra("img"), two_img, 1);
        }

        if (requestCode == 101 && resultCode == RESULT_OK) {
            // The "" prefix turns the extra into a string before it is shown as the organization
            // name.
            twoJigouname.setText("" + data.getStringExtra("allName"));    //返回机构名称
            refreshData();
        }
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // The returned bean overwrites all six address fields. Latitude and longitude become
            // strings by concatenation, so 39.9 is stored as "39.9" for the Done request.
            LocationBean locationBean = (LocationBean) data.getExtras().getSerializable("area");
            address = locationBean.getAddStr();
            latitude = locationBean.getLatitude() + "";
            longitude = locationBean.getLongitude() + "";
            province = locationBean.getProvince();
            city = locationBean.getCity();
            district = locationBean.getCoutry();
            twoAds.setText(address);
            refreshData();
        }
    }

    private void refreshData() {

    }

    @Override
    public void showJobClassList(String response) {

    }

    @Override
    public void showJobDetail(String response) {

    }

    @Override
    public void showFavoriteJobs(String response) {

    }

    @Override
    public void showFavoriteRemoved(String response) {

    }

    @Override
    public void showSubmitResult(String response) {
        onUserInfoLoaded(response);
    }

    @Override
    public void showChatResult(String response) {

    }
}
