/*
 * Drives a phone-number registration screen with three text fields (phone, SMS code, password), a
 * clear button for each, a consent checkbox, a "get code" control and a submit control. Text
 * watchers on the three fields re-check after every edit whether all three hold text. When they
 * do, the submit control gets a blue background and a listener that validates the input, reads a
 * channel tag from the installed package archive and passes phone, code, password and channel to
 * the presenter. Otherwise it gets a grey background and a do-nothing listener. The presenter
 * answers through showResult for the code request, which starts a countdown on the get-code
 * control, and through onMessage for registration, which stores the session and moves to the next
 * screen.
 */
package com.dalvivio.zlapp.Personalui.register;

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
import com.dalvivio.zlapp.Personalui.register.contract.RegisterPresenter;
import com.dalvivio.zlapp.Personalui.register.contract.RegisterView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SmsCodeTimer;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotated view fields are null until ButterKnife.bind runs in showSharePopup, so nothing may
 * touch them before initViews has run.
 */
public class RegisterAty extends BaseAty1 implements RegisterView {
    @BindView(R.id.register_cheacknum)
    EditText checknum;
    @BindView(R.id.register_telnum)
    EditText telnum;
    @BindView(R.id.register_psd)
    EditText psd;
    @BindView(R.id.register_hascheck)
    TextView hascheck;
    @BindView(R.id.register_next)
    TextView login;
    @BindView(R.id.search_clear)
    ImageView search_clear;
    @BindView(R.id.search_clear1)
    ImageView searchClear1;
    @BindView(R.id.search_clear2)
    ImageView searchClear2;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_yuedu)
    TextView tvYuedu;

    /**
     * Set by the phone watcher and refreshed by the code-field clear button; onClick reads it before
     * asking for a code, and it tracks whether the phone field holds text.
     */
    boolean telnumNonEmpty;
    private long lastClickTime = 0;

    /**
     * Every cast of presenter to RegisterPresenter in this class depends on this returning the
     * object built by createPresenter.
     */
    protected WeakReferenceHolder createPresenterView() {
        return createPresenter();
    }

    /**
     * Binds the views first, because every listener below reads them. It then registers the
     * activity with the app-wide holder, sets the title and wires the clear buttons and the three
     * text watchers.
     */
    protected void showSharePopup() {
        ButterKnife.bind(this);

        //隐私声明阅读链接
        tvYuedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the reading text only ticks the consent box; it opens nothing.
                checkbox.setChecked(true);
            }
        });

        // Registered with the app-wide holder, whose finishAllActivities is called in onMessage
        // after a successful registration with utype "0".
        Zlapp.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.base_top_text1)).setText("注册");
        /*输入手机号码清除*/
        search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the field held text, clearing it fires the phone watcher with empty text.
                // That hides this button, greys the get-code text, resets telnumNonEmpty and
                // deactivates submit.
                telnum.getText().clear();
            }
        });
        /*获取验证码清除*/
        searchClear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the code re-reads the phone field, so the "get code" tap still works
                // while a phone number is present.
                telnumNonEmpty=telnum.getText().length()>0;
                // Clearing the code fires the code watcher, which hides searchClear1 and turns the
                // submit control grey and inert.
                checknum.getText().clear();
            }
        });
        /*设置密码清除*/
        searchClear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the password fires the password watcher, which hides searchClear2 and
                // deactivates submit.
                psd.getText().clear();
            }
        });
        /*输入手机号码*/
        telnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The get-code text is coloured while the phone field has text and grey when it is
                // empty, as a cue that a code can be requested.
                if (s.length()>0){
                    telnumNonEmpty = true;
                    hascheck.setTextColor(getResources().getColor(R.color.base_title_bg));
                    search_clear.setVisibility(View.VISIBLE);
                }else{
                    hascheck.setTextColor(getResources().getColor(R.color.base_text_gray));
                    telnumNonEmpty = false;
                    search_clear.setVisibility(View.INVISIBLE);
                }
                // s is the new phone text, while the other two fields are read as they stand. Each
                // watcher runs the same three-way test from its own field, so the submit state
                // follows whichever field changed last. This watcher also sets searchClear1 to
                // visible or GONE from the full-form test, so after a phone edit the code clear
                // button follows the whole form rather than the code field alone.
                if (s.length()>0&&psd.getText().toString().length()>0&&checknum.getText().toString().length()>0) {

                    searchClear1.setVisibility(View.VISIBLE);
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
                    // A fresh listener is installed on each edit that leaves all fields filled.
                    // setOnClickListener replaces the previous listener, so only one is ever
                    // active.
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Checks run in this order: consent, phone empty, phone format, code
                            // empty, password empty. The first failing check shows a toast and
                            // nothing is sent.
                            if (!checkbox.isChecked()) {
                                UiUtils.showToast("请同意用户协议及隐私政策");
                            }else if (StringUtils.isEmpty((CharSequence) telnum.getText().toString())) {
                                UiUtils.showToast("请输入手机号");
                            } else if (!StringUtils.isMobile(telnum.getText().toString())) {
                                UiUtils.showToast("请输入正确的手机号");
                            } else if (StringUtils.isEmpty((CharSequence) checknum.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                            } else if (StringUtils.isEmpty((CharSequence) psd.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                            } else {
                                // The channel is found by opening the installed APK at the package
                                // resource path as a zip. The loop takes the first directory entry
                                // whose name contains the marker text, strips a trailing slash and
                                // keeps the piece after the first underscore. For example, an
                                // entry named like marker_abc/ becomes marker_abc, splits into
                                // [marker, abc] and gives channel "abc".
                                String path = getApplicationContext().getPackageResourcePath();
                                ZipFile zf;
                                String channel = "";
                                try {
                                    zf = new ZipFile(new File(path));
                                    Enumeration entries = zf.entries();
                                    ZipEntry ze;
                                    while (entries.hasMoreElements()) {
                                        ze = (ZipEntry) entries.nextElement();
                                        if (ze.isDirectory()) {
                                            String dirName = ze.getName();
                                            if (dirName.contains("zhiliaocode_")) {
                                                // Plain file entries are skipped; only directory
                                                // names are matched, and the loop stops at the first
                                                // match.
                                                channel = dirName;
                                                if (channel.endsWith("/")) {
                                                    channel = channel.substring(0, channel.length() - 1);
                                                }
                                                String fileArr[] = channel.split("_");
                                                channel = fileArr[1];
                                                break;
                                            }
                                        }
                                    }
                                    zf.close();
                                } catch (IOException e) {
                                    // If the archive cannot be opened or read, channel keeps
                                    // whatever value it had by then (normally the empty string)
                                    // and registration still goes ahead.
                                    e.printStackTrace();
                                }
                                ((RegisterPresenter) presenter).register(telnum.getText().toString(),checknum.getText().toString(),psd.getText().toString(),channel);
                            }
                        }
                    });
                }else{
                    // The inactive branch installs an empty listener so that an earlier active
                    // listener cannot fire while a field is empty.
                    searchClear1.setVisibility(View.GONE);
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_logincolor));
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*输入验证码*/
        checknum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The code watcher drives only its own clear button; the phone watcher toggles
                // searchClear1 as well.
                if (s.length()>0){
                    searchClear1.setVisibility(View.VISIBLE);
                }else{
                    searchClear1.setVisibility(View.INVISIBLE);
                }
                // s is the new code text and the phone and password fields are read as they stand.
                // When all three hold text, the same active listener as in the phone watcher is
                // installed.
                if (s.length()>0&&psd.getText().toString().length()>0&&telnum.getText().toString().length()>0) {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
                    // This is the same validation and channel lookup as in the phone watcher's
                    // listener. Any change must be made in all three copies, or the behaviour will
                    // differ by which field was edited last.
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!checkbox.isChecked()) {
                                UiUtils.showToast("请同意用户协议及隐私政策");
                            }else if (StringUtils.isEmpty((CharSequence) telnum.getText().toString())) {
                                UiUtils.showToast("请输入手机号");
                            } else if (!StringUtils.isMobile(telnum.getText().toString())) {
                                UiUtils.showToast("请输入正确的手机号");
                            } else if (StringUtils.isEmpty((CharSequence) checknum.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                            } else if (StringUtils.isEmpty((CharSequence) psd.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                            } else {
                                String path = getApplicationContext().getPackageResourcePath();
                                ZipFile zf;
                                String channel = "";
                                try {
                                    zf = new ZipFile(new File(path));
                                    Enumeration entries = zf.entries();
                                    ZipEntry ze;
                                    while (entries.hasMoreElements()) {
                                        ze = (ZipEntry) entries.nextElement();
                                        if (ze.isDirectory()) {
                                            String dirName = ze.getName();
                                            if (dirName.contains("zhiliaocode_")) {
                                                channel = dirName;
                                                if (channel.endsWith("/")) {
                                                    channel = channel.substring(0, channel.length() - 1);
                                                }
                                                String fileArr[] = channel.split("_");
                                                channel = fileArr[1];
                                                break;
                                            }
                                        }
                                    }
                                    zf.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ((RegisterPresenter) presenter).register(telnum.getText().toString(),checknum.getText().toString(),psd.getText().toString(),channel);
                            }
                        }
                    });
                }else{
                    // Grey background and an empty listener, so submit does nothing while any
                    // field is empty.
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_logincolor));
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*输入设置密码*/
        psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Toggles only the password clear button; the submit state is decided below.
                if (s.length()>0){
                    searchClear2.setVisibility(View.VISIBLE);
                }else{
                    searchClear2.setVisibility(View.INVISIBLE);
                }

                // s is the new password text, tested together with the current phone and code
                // fields.
                if (s.length()>0&&telnum.getText().toString().length()>0&&checknum.getText().toString().length()>0) {

                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
                    // This is the third copy of the submit listener, with the same checks, channel
                    // lookup and register call as the other two.
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!checkbox.isChecked()) {
                                UiUtils.showToast("请同意用户协议及隐私政策");
                            }else if (StringUtils.isEmpty((CharSequence) telnum.getText().toString())) {
                                UiUtils.showToast("请输入手机号");
                            } else if (!StringUtils.isMobile(telnum.getText().toString())) {
                                UiUtils.showToast("请输入正确的手机号");
                            } else if (StringUtils.isEmpty((CharSequence) checknum.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                            } else if (StringUtils.isEmpty((CharSequence) psd.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                            } else {
                                String path = getApplicationContext().getPackageResourcePath();
                                ZipFile zf;
                                String channel = "";
                                try {
                                    zf = new ZipFile(new File(path));
                                    Enumeration entries = zf.entries();
                                    ZipEntry ze;
                                    while (entries.hasMoreElements()) {
                                        ze = (ZipEntry) entries.nextElement();
                                        if (ze.isDirectory()) {
                                            String dirName = ze.getName();
                                            if (dirName.contains("zhiliaocode_")) {
                                                channel = dirName;
                                                if (channel.endsWith("/")) {
                                                    channel = channel.substring(0, channel.length() - 1);
                                                }
                                                String fileArr[] = channel.split("_");
                                                channel = fileArr[1];
                                                break;
                                            }
                                        }
                                    }
                                    zf.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ((RegisterPresenter) presenter).register(telnum.getText().toString(),checknum.getText().toString(),psd.getText().toString(),channel);
                            }
                        }
                    });
                }else{
                    // Deactivates submit while any of the three fields is empty.
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_logincolor));
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initViews() {
        // All view binding and listener wiring for the screen happens inside showSharePopup.
        showSharePopup();
    }

    private void openPrivacyPolicy(View v) {
        // Opens the privacy statement page through AppNavigator.
        AppNavigator.openWebPage(this, "http://www.app-privacy.example/yinsi.html");
    }

    /**
     * 绑定隐私声明点击事件
     */
    @Override
    public void initData() {
        // tv_yinsi is looked up directly rather than bound by annotation, so the binding class
        // neither sets nor clears it.
        findViewById(R.id.tv_yinsi).setOnClickListener(v -> openPrivacyPolicy(v));
    }

    protected RegisterPresenter createPresenter() {
        // Returns a new presenter on each call.
        return new RegisterPresenter();
    }

    /**
     * The two ids are routed here by the binding class through debounced listeners.
     */
    @OnClick({R.id.base_top_left_btn, R.id.register_hascheck})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.base_top_left_btn:
                // Sets result code 1 before finishing, so the screen that started this one gets
                // that code back.
                setResult(1);
                finish();
                break;
            case R.id.register_hascheck:
                // The flag check comes first and mirrors whether the phone field holds text.
                if (!telnumNonEmpty) {
                    // While the flag is false, no request is made even if the field holds text
                    // that was set without firing the watcher.
                    UiUtils.showToast("请输入手机号");
                } else if (StringUtils.isEmpty((CharSequence) telnum.getText().toString())) {
                    UiUtils.showToast("请输入手机号");
                } else if (!StringUtils.isMobile(telnum.getText().toString())) {
                    UiUtils.showToast("请输入正确的手机号");
                } else {
                    ((RegisterPresenter) presenter).queryAccount(telnum.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Called when a request starts and shows a loading indicator with no text; onLoad hides it
        // again.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String obj) {
        // Handles the registration reply. optInt returns 0 when result_status is missing, so that
        // case takes the failure branch.
        try {
            JSONObject json = new JSONObject(obj);
            if (json.optInt("result_status") == 1) {
                // The data object holds the user info JSON and a token. The info is stored through
                // UserSession and the token goes under key "token" in the "tel_login" preferences.
                UserSession.setTelLogin(json.getJSONObject("data").getString("info"));
                SpUtils.put("tel_login", "token", json.getJSONObject("data").getString("token"));
                InfoBean bean = GsonHelper.fromJson(json.getJSONObject("data").getString("info"), InfoBean.class);
                // Writing "0".equals keeps a null utype from throwing; null falls to the else
                // branch. utype "0" clears the "fastper" preferences, opens the identity selection
                // screen and finishes every registered activity, this one included.
                if ("0".equals(bean.getUtype())) {
                    UserSession.clearAllPrefs("fastper");
                    startActivityPlain(SelectidentityAty.class);
                    Zlapp.getInstance().finishAllActivities();
                } else {
                    // The loading indicator is shown before StartupRouter chooses the next screen
                    // from the parsed bean.
                    showLoading("");
                    StartupRouter.route(this, bean);
                }


            } else {
                // If result_str is missing, getString throws JSONException, which the catch below
                // only logs.
                UiUtils.showToast(json.getString("result_str"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {
        // Removes any toast still showing.
        UiUtils.cancelToast();
    }

    @Override
    public void showResult(String obj) {
        try {
            // Handles the reply to the get-code request; only result_status 1 starts the
            // countdown.
            JSONObject json = new JSONObject(obj);
            if (json.optInt("result_status") == 1) {

                // The default wait is 180000 ms, which is 3 minutes. The configured value is in
                // seconds, so "60" gives 60000 ms. Empty or non-numeric text keeps the default.
                int seting = 180000;
                if (UserSession.getBeanValue("get_seting", SetingAllBean.class).getSms_section_time() != null) {
                    try {
                        int sms = Integer.parseInt(UserSession.getBeanValue("get_seting", SetingAllBean.class).getSms_section_time());
                        seting = 1000 * sms;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // The countdown runs for seting milliseconds, ticking every 1000 ms on hascheck,
                // and uses the string resource for its text. For example, 60000 ms gives 60 ticks.
                SmsCodeTimer timer = new SmsCodeTimer(RegisterAty.this, seting, 1000, hascheck, R.string.txt_getMsgCode_validate);
                timer.start();
            } else {
                UiUtils.showToast(json.getString("result_str"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the base class's double-press exit helper.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnDoubleBack();
        }
        // false is returned for every key and super.onKeyDown is never called, so the platform's
        // own onKeyDown handling is skipped, including for back.
        return false;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound by the binding class, or binding throws.
        return R.layout.activity_registeraty;
    }

}
