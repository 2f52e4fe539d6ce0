/*
 * Shows and edits a user profile (name, gender, birthday, avatar) before it is submitted through
 * LoginPresenter.registerUser. initViews calls showSharePopup, which binds the views, pre-fills
 * them from the stored "tel_login" session JSON, and attaches every listener. The fields gender
 * and birthYear/birthMonth/birthDay are shared state: the pre-fill, the radio group and the date
 * picker write them, and the submit button reads them. The name and avatar child screens report
 * back through onActivityResult. A successful reply in showUpdateResult stores the returned data
 * and opens CurrentstateActivity.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.content.Intent;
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

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.wheel.WheelDatePicker;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginPresenter;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginView;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoginView so the presenter's loading, error and result callbacks reach this screen;
 * of the two result callbacks, only showUpdateResult acts on its input.
 */
public class PerfeperfectsUseraty extends BaseAty1 implements LoginView {
    @BindView(R.id.base_top_text1)
    TextView basetitle;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;

    /**
     * Each call builds a fresh LoginPresenter through createPresenter. The submit handler later
     * casts the inherited presenter field to LoginPresenter.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    @BindView(R.id.base_top_left_btn)
    LinearLayout base_top_left_btn;
    @BindView(R.id.login_ok)
    TextView login_ok;
    @BindView(R.id.two_img)
    AppCompatImageView two_img;
    @BindView(R.id.two_name)
    TextView two_name;
    @BindView(R.id.two_time)
    TextView two_time;
    private PopupWindow popupWindow;
    /**
     * "1" matches the button labelled 男 and "2" any other choice. It stays "1" until the pre-fill
     * or the radio group changes it.
     */
    private String gender = "1";
    /**
     * The three birth parts stay empty until the pre-fill or the date picker sets them. The picker
     * and the submit check treat "all three empty" as "no birthday chosen".
     */
    private String birthYear = "";
    private String birthMonth = "";
    private String birthDay = "";
    /**
     * Copied from the launching intent's "type" extra.
     */
    private String type = "";
    @BindView(R.id.two_group)
    RadioGroup two_group;
    @BindView(R.id.two_group1)
    AppCompatRadioButton two_group1;
    @BindView(R.id.two_group2)
    AppCompatRadioButton two_group2;
    @BindView(R.id.two_img_llt)
    LinearLayout twoImgLlt;
    @BindView(R.id.two_name_llt)
    LinearLayout twoNameLlt;
    @BindView(R.id.two_group_llt)
    LinearLayout twoGroupLlt;
    @BindView(R.id.two_time_llt)
    LinearLayout twoTimeLlt;
    /**
     * Despite its name, this sets up the whole screen. ButterKnife.bind must run first, because
     * everything after it touches bound view fields.
     */
    protected void showSharePopup() {
        ButterKnife.bind(PerfeperfectsUseraty.this);
        Zlapp.getInstance().pushActivity(this);
        Bundle types = getIntent().getExtras();
        type = types.getString("type");
        basetitle.setText("个人信息");
        baseTopText2.setText("切换身份");
        baseTopText2.setOnClickListener(this::switchIdentity);
        base_top_left_btn.setOnClickListener(this::onBackClick);
        // The pre-fill runs only when the session value is non-null and non-empty. A JSONException
        // is printed, and any fields not yet filled keep their defaults.
        if ((UserSession.getRawValue("tel_login") != null) && (!StringUtils.isEmpty((CharSequence) UserSession.getRawValue("tel_login")))) {
            try {
                JSONObject jsonObject = new JSONObject(UserSession.getRawValue("tel_login"));
                if ((jsonObject.optString("realname") != null) && (!StringUtils.isEmpty((CharSequence) jsonObject.getString("realname")))) {
                    two_name.setText(jsonObject.getString("realname"));
                }
                if ((jsonObject.optString("birthday") != null) && (!StringUtils.isEmpty((CharSequence) jsonObject.getString("birthday")))) {
                    two_time.setText(jsonObject.getString("birthday"));
                    // The birthday is split on "-", so "1990-05-12" gives "1990", "05" and "12".
                    // The date picker later parses these with Integer.parseInt.
                    birthYear = jsonObject.getString("birthday").split("-")[0];
                    birthMonth = jsonObject.getString("birthday").split("-")[1];
                    birthDay = jsonObject.getString("birthday").split("-")[2];

                }
                // A usex of "2" selects the second button and any other value the first. Here and
                // in the change listener the icons are swapped by hand, so each drawable has to be
                // kept in step with the checked state.
                if (jsonObject.optString("usex") != null) {
                    if ("2".equals(jsonObject.getString("usex"))) {
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        two_group2.setChecked(true);
                        two_group1.setChecked(false);
                        gender = "2";

                    } else {
                        two_group1.setChecked(true);
                        two_group2.setChecked(false);
                        two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                        two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                        gender = "1";
                    }
                }
                if ((jsonObject.optString("avatar") != null) && (!StringUtils.isEmpty((CharSequence) jsonObject.getString("avatar")))) {
                    ImageLoader.loadProductImage(this, jsonObject.getString("avatar"), two_img,1);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        two_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener resets both icons to app_radio0, then gives the checked button
                // app_radio1. The label 男 maps gender to "1"; anything else maps it to "2".
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = (RadioButton) findViewById(radioButtonId);

                two_group1.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));

                two_group2.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio0));
                rb.setButtonDrawable(getResources().getDrawable(R.mipmap.app_radio1));
                if ("男".equals(rb.getText())) {
                    gender = "1";
                } else {
                    gender = "2";
                }
            }
        });
        // The first child of the content view is the anchor for the date popup.
        View root = ((ViewGroup) this
                .findViewById(android.R.id.content)).getChildAt(0);
        twoTimeLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no birthday known, the picker opens at year 2002, month 1, day 1. Otherwise
                // it opens at the stored parts, which must parse as integers.
                if (StringUtils.isEmpty((CharSequence) birthYear) && StringUtils.isEmpty((CharSequence) birthMonth) && StringUtils.isEmpty((CharSequence) birthDay)) {
                    Calendar car = Calendar.getInstance();
                    popupWindow = new WheelDatePicker(PerfeperfectsUseraty.this, 2002, 1, 1, new WheelDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            birthYear = year;
                            birthMonth = month;
                            birthDay = day;
                            two_time.setText(year + "-" + month + "-" + day);
                            brightenWindow();
                        }
                    });
                } else {
                    popupWindow = new WheelDatePicker(PerfeperfectsUseraty.this, Integer.parseInt(birthYear), Integer.parseInt(birthMonth), Integer.parseInt(birthDay), new WheelDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(String year, String month, String day) {
                            brightenWindow();
                            birthYear = year;
                            birthMonth = month;
                            birthDay = day;
                            two_time.setText(year + "-" + month + "-" + day);
                        }
                    });
                }
                // Called just before the popup is shown. Each date listener calls brightenWindow
                // once a date is chosen.
                brightenWindowSlightly();
                popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });
        login_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name or the placeholder text 请填写 is rejected. A one-character name then
                // fails the length check below, so at least two characters are required.
                if ((StringUtils.isEmpty((CharSequence) two_name.getText().toString())) || ("请填写".equals(two_name.getText().toString()))) {
                    UiUtils.showToast("请填写名字，最少两个字");
                    return;
                }
                if (two_name.getText().length() < 2) {
                    UiUtils.showToast("请填写名字，最少两个字");
                    return;
                }
                // Submission stops only when all three birth parts are empty.
                if (StringUtils.isEmpty((CharSequence) birthYear) && StringUtils.isEmpty((CharSequence) birthMonth) && StringUtils.isEmpty((CharSequence) birthDay)) {
                    UiUtils.showToast("请选择生日");
                    return;
                }
                ((LoginPresenter) presenter).registerUser(two_name.getText().toString(), gender, birthYear, birthMonth, birthDay);

            }
        });
        twoNameLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current name and type "0". Both child screens use request code 1, so
                // onActivityResult tells them apart by result code alone.
                Intent intent = new Intent(PerfeperfectsUseraty.this, NameActivity.class);
                intent.putExtra("name", two_name.getText().toString());
                intent.putExtra("type", "0");
                startActivityForResultSafe(intent, 1);
            }
        });
        twoImgLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PerfeperfectsUseraty.this, TouxiangActivity.class);
                startActivityForResultSafe(intent, 1);
            }
        });
    }

    /**
     * Opens SelectidentityAty when the second title-bar text is tapped.
     */
    private void switchIdentity(View view) {
        startActivityPlain(SelectidentityAty.class);
    }

    /**
     * The left title-bar button closes only this screen.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfeperfectsuseraty;
    }

    @Override
    public void initViews() {
        showSharePopup();
    }

    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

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
    public void showResult(String result) {

    }

    @Override
    public void showUpdateResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            // A result_status of 1 means success: the "data" string becomes the new tel_login
            // session value, and CurrentstateActivity opens with type "1". Any other status shows
            // result_str and passes the status to handleLogoutStatus.
            if (json.optInt("result_status") == 1) {
                UserSession.setTelLogin(json.getString("data"));

                Bundle types = new Bundle();
                types.putString("type", "1");
                Intent intent;
                intent = new Intent(PerfeperfectsUseraty.this, CurrentstateActivity.class);
                intent.putExtras(types);
                startActivity(intent);
            } else {
                UiUtils.showToast(json.getString("result_str"));
                UserSession.handleLogoutStatus(this, json.getString("result_status"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exitOnDoubleBack, and the method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries the edited name in "name11", and result code 3 carries the chosen
        // image in "img". The request code is never checked.
        if (resultCode == 2) {
            if (data.getStringExtra("name11") != null) {
                two_name.setText(data.getStringExtra("name11"));
            }
        }
        if (resultCode == 3) {
            if (data.getStringExtra("img") != null) {
                ImageLoader.loadImageSource(data.getStringExtra("img"), this, two_img);
            }

        }
    }
}
