/*
 * Phone-number and SMS-code login screen. The login button is enabled only while both fields hold
 * text; a tap checks the agreement box, the phone format and the code, then sends the phone, the
 * code and a channel string read from the installed package to LoginPresenter. The presenter
 * answers through the LoginView methods: showUpdateResult starts the resend countdown, and
 * showResult stores the session and routes onward. initViews binds the views and installs all
 * listeners. initData asks for SMS permissions and, only if all are granted, registers a receiver
 * whose extracted code fills the code field.
 */
package com.dalvivio.zlapp.Personalui.login;

import android.Manifest;
import android.content.IntentFilter;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.StartupRouter;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginPresenter;
import com.dalvivio.zlapp.Personalui.login.presenter.LoginView;
import com.dalvivio.zlapp.Personalui.register.RegisterAty;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.SmsCodeTimer;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginAty extends BaseAty1 implements LoginView {

    /**
     * These fields are filled by LoginAty_ViewBinding when ButterKnife.bind runs in
     * showSharePopup, and they are null until then. They are package-private so that class can
     * assign them directly.
     */
    @BindView(R.id.login_cheacknum)
    EditText checknum;
    @BindView(R.id.login_telnum)
    EditText telnum;
    @BindView(R.id.login_hascheck)
    TextView hascheck;
    @BindView(R.id.login_next)
    TextView login;
    @BindView(R.id.tv_title_right_white)
    TextView base_top_text2;
    @BindView(R.id.search_clear)
    ImageView search_clear;
    @BindView(R.id.search_clear1)
    ImageView searchClear1;
    @BindView(R.id.login_img)
    AppCompatImageView loginImg;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;
    /**
     * Set only once every SMS permission is granted in initData. onDestroy unregisters it when it
     * is non-null.
     */
    SMSBroadcastReceiver smsReceiver;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    /**
     * Wires up all input handling; it is called from initViews, not from a share action.
     */
    protected void showSharePopup() {
        // Binding comes first because every listener below reads the bound fields.
        ButterKnife.bind(this);
        // Tapping the agreement text only ticks the checkbox; it never unticks it.
        tvYuedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkbox.setChecked(true);
            }
        });

        Zlapp.getInstance().finishAllExceptTop();

        ((TextView) (this.findViewById(R.id.tv_title_white))).setText(R.string.login_by_msg);
        // Clearing the phone field also fires the phone watcher with empty text, which hides this
        // button and greys the get-code text.
        search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                telnum.getText().clear();
                loginImg.setImageResource(R.mipmap.app_icon);
                ScreenUtils.showSoftInput(LoginAty.this, telnum);
            }
        });
        // Works like the phone clear button, for the code field, and reopens the keyboard on the
        // cleared field.
        searchClear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checknum.getText().clear();
                ScreenUtils.showSoftInput(LoginAty.this, checknum);
            }
        });
        // Prefills the phone from the stored "louttel" value. The watcher is added only after this
        // setText, so the clear button, the color and the avatar are set by hand here. This
        // prefill also leaves the login button in its unbound state.
        if (SpUtils.getString("lout", "louttel") != null) {
            telnum.setText(SpUtils.getString("lout", "louttel"));
            search_clear.setVisibility(View.VISIBLE);
            hascheck.setTextColor(getResources().getColor(R.color.base_title_bg));
            ImageLoader.loadImageTransformed(LoginAty.this, SpUtils.getString("history", telnum.getText().toString()), R.mipmap.app_icon, R.mipmap.app_icon, loginImg, 1);
        }

        // Runs on every phone edit. It updates the clear button and the get-code color, swaps the
        // avatar, and installs a new login listener that matches whether both fields currently
        // have text.
        telnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() > 0) {
                    hascheck.setTextColor(getResources().getColor(R.color.base_title_bg));
                    search_clear.setVisibility(View.VISIBLE);

                } else {
                    hascheck.setTextColor(getResources().getColor(R.color.base_text_gray));
                    search_clear.setVisibility(View.INVISIBLE);

                }

                // Avatars are read from "history" keyed by the exact phone text, so a partial
                // number shows the app icon unless something is stored for that exact text.
                if (SpUtils.getString("history", charSequence.toString()) != null) {
                    ImageLoader.loadImageTransformed(LoginAty.this, SpUtils.getString("history", charSequence.toString()), R.mipmap.app_icon, R.mipmap.app_icon, loginImg, 1);
                } else {
                    loginImg.setImageResource(R.mipmap.app_icon);
                }

                // Login is enabled only while both fields are non-empty. Otherwise a no-op
                // listener replaces the validating one, so taps do nothing.
                if (charSequence.length() > 0 && checknum.getText().length() > 0) {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checks run in order and the first failure shows its toast: agreement
                            // ticked, phone non-empty, phone format valid, code non-empty.
                            if (!checkbox.isChecked()) {
                                UiUtils.showToast("请同意用户协议及隐私政策");
                            } else {
                                if (StringUtils.isEmpty(telnum.getText().toString())) {
                                    UiUtils.showToast("请输入手机号");
                                } else if (!StringUtils.isPhoneNumber(telnum.getText().toString())) {
                                    UiUtils.showToast("请输入正确的手机号");
                                } else if (StringUtils.isEmpty(checknum.getText().toString())) {
                                    UiUtils.showToast("请输入验证码");
                                } else {
                                    // The channel defaults to an empty string. It stays empty if
                                    // the package file cannot be read or no matching entry exists.
                                    String src = "";
                                    //获取渠道
                                    String  sourceDir = getApplicationContext().getPackageResourcePath();
                                    try {
                                        ZipFile zipfile = new ZipFile(new File(sourceDir));

                                        Enumeration<? extends ZipEntry> entries = zipfile.entries();

                                        // Only directory entries whose name contains
                                        // "zhiliaocode_" count, and the first such entry wins.
                                        while (entries.hasMoreElements()) {
                                            ZipEntry entry = entries.nextElement();
                                            if (!entry.isDirectory()) continue;
                                            String name = entry.getName();
                                            if (!name.contains("zhiliaocode_")) continue;
                                            if (name.endsWith("/")) {
                                                name = name.substring(0, name.length() - 1);
                                            }
                                            // After a trailing slash is dropped, the second
                                            // underscore-separated token is taken, so
                                            // "zhiliaocode_abc/" gives "abc". An entry named
                                            // "zhiliaocode_/" splits into a single token, so index
                                            // 1 throws and the catch leaves src empty.
                                            src = name.split("_")[1];
                                            break;
                                        }
                                        zipfile.close();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }

                                    ((LoginPresenter) presenter).loginByTelephone(telnum.getText().toString(), checknum.getText().toString(), src);
                                }
                            }
                        }
                    });
                } else {
                    // Replacing the listener, rather than removing it, also overrides the one
                    // LoginAty_ViewBinding set, whose onClick has no case for login_next.
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_logincolor));
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirror of the phone watcher for the code field. It toggles only its own clear button and
        // rebuilds the same login listener, so editing either field keeps the button state in
        // step.
        checknum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() > 0) {
                    searchClear1.setVisibility(View.VISIBLE);
                } else {
                    searchClear1.setVisibility(View.INVISIBLE);
                }
                // Same rule as the phone watcher: both fields must be non-empty for the validating
                // listener and the blue background.
                if (charSequence.length() > 0 && telnum.getText().length() > 0) {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            if (!checkbox.isChecked()) {
                                UiUtils.showToast("请同意用户协议及隐私政策");
                            } else {
                                if (StringUtils.isEmpty(telnum.getText().toString())) {
                                    UiUtils.showToast("请输入手机号");
                                } else if (!StringUtils.isPhoneNumber(telnum.getText().toString())) {
                                    UiUtils.showToast("请输入正确的手机号");
                                } else if (StringUtils.isEmpty(checknum.getText().toString())) {
                                    UiUtils.showToast("请输入验证码");
                                } else {
                                    // Same channel lookup as in the phone watcher's listener. The
                                    // two copies must stay alike so both paths send the same src.
                                    String src = "";
                                    String  sourceDir = getApplicationContext().getPackageResourcePath();
                                    //获取渠道
                                    try {
                                        ZipFile zipfile = new ZipFile(new File(sourceDir));

                                        Enumeration<? extends ZipEntry> entries = zipfile.entries();

                                        while (entries.hasMoreElements()) {
                                            ZipEntry entry = entries.nextElement();
                                            if (!entry.isDirectory()) continue;
                                            String name = entry.getName();
                                            if (!name.contains("zhiliaocode_")) continue;
                                            if (name.endsWith("/")) {
                                                name = name.substring(0, name.length() - 1);
                                            }
                                            src = name.split("_")[1];
                                            break;
                                        }
                                        zipfile.close();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }

                                    ((LoginPresenter) presenter).loginByTelephone(telnum.getText().toString(), checknum.getText().toString(), src);
                                }
                            }

                        }
                    });
                } else {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_logincolor));
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                        }
                    });

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void initViews() {

        // All view setup and listeners live in showSharePopup.
        showSharePopup();

    }

    @Override
    public void initData() {
        // 注册短信广播
        final IntentFilter smsFilter = new IntentFilter();
        // The filter covers both SMS actions. It is used only if every requested permission is
        // granted.
        smsFilter.addAction("android.provider.Telephony.SMS_DELIVER");
        smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // 设置权限描述
        setPermissionRationale(
                new String[]{
                        Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_SMS
                },
                "为了您可以快速填写验证码，\n请点击\"设置\"-\"权限\"-打开 \"读取短信\" 权限。\n最后点击两次后退按钮，即可返回。"
        );
        // 设置权限回调
        setPermissionCallback(new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean allGranted) {
                // If any permission is denied, no receiver is registered and the user types the
                // code by hand.
                if (allGranted) {
                    smsReceiver = new SMSBroadcastReceiver();
                    registerReceiver(smsReceiver, smsFilter);
                    smsReceiver.setListener(new SMSBroadcastReceiver.SmsListener() {
                        @Override
                        public void onSmsReceived(String sms) {
                            // 填充验证码
                            String code = extractVerifyCode(sms);
                            // extractVerifyCode returns "" when no digits match, which clears the
                            // code field. The cursor is then moved to the end of the text.
                            checknum.setText(code);
                            checknum.setSelection(checknum.getText().length());
                        }
                    });
                }
            }
        });
        // 检查权限
        checkPermissions();
        // Settings are fetched only when none are cached under "get_seting". showUpdateResult
        // reads sms_section_time from that cache to set the countdown length.
        if (UserSession.getBeanValue("get_seting", SetingAllBean.class)==null){
            ((LoginPresenter) presenter).getVersionSetting();
        }
        // Opens the privacy page URL through AppNavigator.
        findViewById(R.id.tv_yinsi).setOnClickListener(this::openPrivacyPolicy);

    }
    private void openPrivacyPolicy(View view) {
        String url = "http://www.app-site.example/yinsi.html";
        AppNavigator.openWebPage(this, url);
    }
    /**
     * Returns the first run of 4 to 6 digits. "code 123456, valid 5 min" gives "123456";
     * "12345678" gives "123456" because the match stops at 6 digits; a message whose digit runs
     * are all shorter than 4 gives "".
     */
    private String extractVerifyCode(String sms) {
        Pattern pattern = Pattern.compile("[0-9]{4,6}");
        Matcher matcher = pattern.matcher(sms);
        if (matcher.find()) {
            return matcher.group();
        }
        return "";
    }

    /**
     * Overridable factory. Whatever it returns must be a LoginPresenter, because presenter is cast
     * to that type throughout the class.
     */
    protected LoginPresenter newPresenter() {
        return new LoginPresenter();
    }

    /**
     * Clears any loading dialog whenever the screen pauses, including the one showResult leaves
     * open while StartupRouter routes onward.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissLoading();
    }

    /**
     * Bound by LoginAty_ViewBinding for four ids, but login_next has no case here. The login
     * button therefore does nothing until a text watcher installs its own listener.
     */
    @OnClick({R.id.login_hascheck, R.id.login_next, R.id.tv_title_right_white, R.id.psd_text})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Get-code checks only the phone, not the agreement box, before asking the presenter
            // to check the number.
            case R.id.login_hascheck:
                if (StringUtils.isEmpty(telnum.getText().toString())) {
                    UiUtils.showToast("请输入手机号");
                } else if (!StringUtils.isPhoneNumber(telnum.getText().toString())) {
                    UiUtils.showToast("请输入正确的手机号");
                } else {
                    ((LoginPresenter) presenter).checkTelephone(telnum.getText().toString());
                }
                break;
            case R.id.psd_text:
                startActivityPlain(LoginPsdAty.class);
                break;
            case R.id.tv_title_right_white:
                startActivityPlain(RegisterAty.class);
                break;

        }
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    /**
     * Handles the login response. A result_status of 1 saves the info JSON and the token, then
     * routes by user type; any other status shows result_str and drops the loading.
     */
    @Override
    public void showResult(String result) {

        try {
            JSONObject json = new JSONObject(result);
            // optInt returns 0 when result_status is missing or not a number, which takes the
            // failure branch.
            if (json.optInt("result_status") == 1) {
                UserSession.setTelLogin(json.getJSONObject("data").getString("info"));
                // SpUtils.putString takes one array holding "tel_login", "token" and the token
                // value.
                SpUtils.putString(new String[]{"tel_login", "token", json.getJSONObject("data").getString("token")});
                InfoBean infoBean = GsonHelper.fromJson(json.getJSONObject("data").getString("info"), InfoBean.class);
                // A null utype fails this check and goes to StartupRouter. Only the string "0"
                // clears the "fastper" prefs, opens SelectidentityAty, then calls
                // finishAllActivities and finish.
                if("0".equals(infoBean.getUtype()))
                {
                        //进入完善页面
                        UserSession.clearAllPrefs(new String[]{"fastper"});
                        startActivityPlain(SelectidentityAty.class);
                        Zlapp.getInstance().finishAllActivities();
                        finish();
                }else
                {
                    // The loading stays visible here until onPause or onDestroy dismisses it.
                    showLoading("");
                    StartupRouter.route(LoginAty.this, infoBean);
                }

            } else {
                // A missing result_str throws JSONException, which the catch below handles and
                // which still dismisses the loading.
                UiUtils.showToast(json.getString("result_str"));
                dismissLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            dismissLoading();
        }
    }
    /**
     * unregisterReceiver throws if the receiver was never registered. The exception is swallowed
     * so destruction always goes on to dismissLoading and super.
     */
    @Override
    protected void onDestroy() {
        try {
            if (null != smsReceiver) {
                unregisterReceiver(smsReceiver);
            }
            smsReceiver = null;
        } catch (Exception e) {
        }
        dismissLoading();
        super.onDestroy();
    }
    @Override
    public void showError() {
        UiUtils.showNetworkError();
    }

    /**
     * On a result_status of 1, starts a countdown on the get-code TextView; otherwise shows
     * result_str as a toast.
     */
    @Override
    public void showUpdateResult(String result) {

        try {
            JSONObject json = new JSONObject(result);

            // Countdown length in ms is 180000 (180 s) by default. It is replaced by
            // sms_section_time seconds times 1000 when the cached settings hold a parseable value:
            // "60" gives 60000, while "abc" keeps 180000.
            if (json.optInt("result_status") == 1) {
                //成功
                int count = 180000;
                SetingAllBean setting = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                if (setting != null && setting.getSms_section_time()!=null){
                    try {
                        count = Integer.parseInt(setting.getSms_section_time())*1000;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Ticks every 1000 ms. Each successful response creates and starts a new timer.
                SmsCodeTimer timer = new SmsCodeTimer(this,count, 1000L, hascheck, R.string.txt_getMsgCode_validate);
                timer.start();
            } else {
                UiUtils.showToast(json.getString("result_str"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The back key calls exitOnDoubleBack. super.onKeyDown is never called, and false is returned
     * for every key code.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitOnDoubleBack();
                break;
        }
        return false;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_tellogin;
    }
}
