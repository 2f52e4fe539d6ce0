/*
 * Screen for resetting a password with a phone number, an SMS code and a new password; it acts as
 * the view for a RegisterPresenter. initViews binds the widgets, fills in the phone field from
 * stored preferences, and installs text watchers that turn on the submit button only while all
 * three fields hold text. The code button checks the number and asks the presenter for an SMS
 * code. A reply with result_status 1 in showResult starts a countdown on that button. Submitting
 * checks the fields again and calls resetPassword. onMessage closes the screen with result 1 when
 * result_status is 1, and otherwise shows the server's message.
 */
package com.dalvivio.zlapp.Personalui.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.register.contract.RegisterPresenter;
import com.dalvivio.zlapp.Personalui.register.contract.RegisterView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.SmsCodeTimer;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter progress and failure are shown through onRefresh, onLoad and onReset, which map to
 * showLoading, dismissLoading and a network error notice.
 */
public class ForgetAty extends BaseAty1 implements RegisterView {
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
    @BindView(R.id.login_img)
    ImageView loginImg;
    private long lastClickTime = 0;

    /**
     * Delegates to createForgetPresenter, so a subclass can supply a different RegisterPresenter
     * by overriding that one method. The handlers below cast the inherited presenter to
     * RegisterPresenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return createForgetPresenter();
    }

    protected void showSharePopup() {
        ButterKnife.bind(this);
        TextView textView = (TextView) findViewById(R.id.base_top_text1);
        textView.setText("忘记密码");
        // When a phone number is stored under lout/louttel, it is restored, the clear icon is
        // shown, the code button gets the active colour, and the avatar is looked up in history
        // under that number.
        if (SpUtils.getString("lout", "louttel") != null) {
            telnum.setText(SpUtils.getString("lout", "louttel"));
            search_clear.setVisibility(View.VISIBLE);
            hascheck.setTextColor(getResources().getColor(R.color.base_title_bg));
            ImageLoader.loadImageTransformed(this, SpUtils.getString("history", telnum.getText().toString()), R.mipmap.app_icon, R.mipmap.app_icon, loginImg, 1);

        }
        // Each clear icon empties its own field. Clearing fires that field's watcher, which then
        // hides the icon and resets the submit button.
        search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                telnum.getText().clear();

            }
        });
        searchClear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checknum.getText().clear();

            }
        });
        searchClear2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboardFor(psd);
                psd.getText().clear();


            }
        });
        // Runs on every change to the phone number. The clear icon and the code-button colour
        // follow whether the field is empty. The avatar switches to the one stored under the exact
        // text typed so far and falls back to the app icon when none is stored.
        telnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {

                    hascheck.setTextColor(getResources().getColor(R.color.base_title_bg));
                    search_clear.setVisibility(View.VISIBLE);
                } else {
                    hascheck.setTextColor(getResources()
                            .getColor(R.color.base_text_gray));
                    search_clear.setVisibility(View.INVISIBLE);
                }
                if (SpUtils.getString("history", s.toString()) != null) {
                    ImageLoader.loadImageTransformed(ForgetAty.this, SpUtils.getString("history", s.toString()), R.mipmap.app_icon, R.mipmap.app_icon, loginImg, 1);

                } else {
                    loginImg.setImageResource(R.mipmap.app_icon);
                }

                // The submit button is active only when all three fields are non-empty. Each
                // watcher repeats this test with its own text as s, because the other two fields
                // may already be filled.
                if (s.length() > 0 && psd.getText().toString().length() > 0 && checknum.getText().toString().length() > 0) {

                    searchClear1.setVisibility(View.VISIBLE);
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));

                    // A new listener replaces the old one on every keystroke. The checks run in
                    // order and stop at the first one that fails, so an empty number is reported
                    // before a malformed one, and the presenter is reached only when all four
                    // pass.
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty((CharSequence) telnum.getText().toString())) {
                                UiUtils.showToast("请输入手机号");
                                return;
                            }
                            if (!StringUtils.isMobile(telnum.getText().toString())) {
                                UiUtils.showToast("请输入正确的手机号");
                                return;
                            }
                            if (StringUtils.isEmpty((CharSequence) checknum.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                                return;
                            }
                            if (StringUtils.isEmpty((CharSequence) psd.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                                return;
                            }
                            ((RegisterPresenter) presenter).resetPassword(telnum.getText().toString(), checknum.getText().toString(), psd.getText().toString());

                        }
                    });

                } else {
                    searchClear1.setVisibility(View.GONE);
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_logincolor));
                    // The button is disabled by giving it an empty listener rather than calling
                    // setEnabled, so it still takes clicks but ignores them.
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
        // Uses the same rule for activating the submit button as the phone watcher, but toggles
        // only this field's clear icon.
        checknum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    searchClear1.setVisibility(View.VISIBLE);
                } else {
                    searchClear1.setVisibility(View.INVISIBLE);
                }


                if (s.length() > 0 && psd.getText().toString().length() > 0 && telnum.getText().toString().length() > 0) {


                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));

                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty((CharSequence) telnum.getText().toString())) {
                                UiUtils.showToast("请输入手机号");
                                return;
                            }
                            if (!StringUtils.isMobile(telnum.getText().toString())) {
                                UiUtils.showToast("请输入正确的手机号");
                                return;
                            }
                            if (StringUtils.isEmpty((CharSequence) checknum.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                                return;
                            }
                            if (StringUtils.isEmpty((CharSequence) psd.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                                return;
                            }
                            ((RegisterPresenter) presenter).resetPassword(telnum.getText().toString(), checknum.getText().toString(), psd.getText().toString());

                        }
                    });

                } else {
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
        // Password counterpart of the two watchers above: it toggles its own clear icon and
        // applies the same all-fields-filled rule.
        psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    searchClear2.setVisibility(View.VISIBLE);
                } else {
                    searchClear2.setVisibility(View.INVISIBLE);
                }
                if (s.length() > 0 && checknum.getText().toString().length() > 0 && telnum.getText().toString().length() > 0) {

                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));

                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtils.isEmpty((CharSequence) telnum.getText().toString())) {
                                UiUtils.showToast("请输入手机号");
                                return;
                            }
                            if (!StringUtils.isMobile(telnum.getText().toString())) {
                                UiUtils.showToast("请输入正确的手机号");
                                return;
                            }
                            if (StringUtils.isEmpty((CharSequence) checknum.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                                return;
                            }
                            if (StringUtils.isEmpty((CharSequence) psd.getText().toString())) {
                                UiUtils.showToast("请输入验证码");
                                return;
                            }
                            ((RegisterPresenter) presenter).resetPassword(telnum.getText().toString(), checknum.getText().toString(), psd.getText().toString());

                        }
                    });

                } else {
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

    /**
     * Starting point for view setup; all binding and listener wiring happens in showSharePopup.
     */
    @Override
    public void initViews() {
        showSharePopup();


    }


    protected RegisterPresenter createForgetPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetaty;
    }

    @Override
    public void initData() {

    }

    /**
     * Bound through ButterKnife. Only the back button and the code button reach this method; the
     * submit button gets its listener from the text watchers.
     */
    @OnClick({R.id.base_top_left_btn, R.id.register_hascheck})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_top_left_btn:
                // Result code 1 is also set after a successful reset, so the caller receives 1
                // whichever way this screen closes.
                setResult(1);
                finish();
                break;
            case R.id.register_hascheck:
                // Requesting a code needs only a valid phone number; the code and password fields
                // may still be empty.
                if (StringUtils.isEmpty((CharSequence) telnum.getText().toString())) {
                    UiUtils.showToast("请输入手机号");
                    return;
                }
                if (!StringUtils.isMobile(telnum.getText().toString())) {
                    UiUtils.showToast("请输入正确的手机号");
                    return;
                }
                ((RegisterPresenter) presenter).sendSmsCode(telnum.getText().toString());


                break;
        }
    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Expects a JSON object. optInt yields 0 when result_status is missing or not numeric, which
     * leads to the message branch. getString throws when result_str is absent, so that case ends
     * in the catch with no notice, and text that is not JSON is likewise only logged.
     */
    @Override
    public void onMessage(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("result_status") == 1) {
                UiUtils.showToast("修改成功");
                setResult(1);
                finish();

            } else {
                UiUtils.showToast(object.getString("result_str"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();

    }

    /**
     * Reads the code-request reply in the same result_status/result_str format. Success starts the
     * countdown on the code button, and any other status shows the server's message.
     */
    @Override
    public void showResult(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("result_status") == 1) {

                // countdown in milliseconds; 180 s unless the settings give an interval
                int secondsTag = 180000;
                // The settings bean is read from UserSession twice: once to test for a value and
                // once to parse it.
                if (UserSession.getBeanValue("get_seting", SetingAllBean.class).getSms_section_time() != null) {
                    // sms_section_time is given in seconds, so for example "60" becomes 60000 ms.
                    // An empty or non-numeric value keeps the 180 s default.
                    try {
                        secondsTag = Integer.parseInt(UserSession.getBeanValue("get_seting", SetingAllBean.class).getSms_section_time()) * 1000;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Counts down secondsTag milliseconds in 1000 ms ticks on the code button, with a
                // new timer for each successful request; with the default this is 180 ticks.
                SmsCodeTimer timer = new SmsCodeTimer(this, secondsTag, 1000L, hascheck, R.string.txt_getMsgCode_validate);
                timer.start();

            } else {
                UiUtils.showToast(object.getString("result_str"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls exitOnDoubleBack. false is returned for every key, so the event is
        // reported as not consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exitOnDoubleBack();

        }
        return false;
    }
}
