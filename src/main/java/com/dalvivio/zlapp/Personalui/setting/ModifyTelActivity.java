/*
 * Changes the account's phone number in two steps: request a verification code for the new number,
 * then submit the number with that code. initData masks the stored old number into a header and
 * attaches watchers. They arm the send-code button and enable the confirm button only while both
 * fields hold text. Tapping send calls fetchCodeByPhone and confirm calls submitAccount. onMessage
 * starts a countdown on the send button after a successful reply, and showResult rewrites the
 * cached login record with the new number and closes the screen.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.untils.SmsCodeTimer;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/** 修改手机号 */
public class ModifyTelActivity extends BaseAty1 implements SucaiView {
    private EditText phoneInput;
    private EditText codeInput;
    private TextView maskedPhoneView;
    /**
     * Trimmed phone text as read at the last send-code or confirm tap; showResult reads phoneInput
     * again rather than this field.
     */
    private String newPhone;
    private String newCode;
    private ImageView clearPhoneButton;
    private ImageView clearCodeButton;
    private TextView sendCodeButton;

    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_tel;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.modify_tel);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        sendCodeButton = (TextView) findViewById(R.id.tv_getmsg_modifytel);
        clearPhoneButton = (ImageView) findViewById(R.id.iv_del_modifytel);
        // Until the phone field is first edited, taps land in onClick, whose switch has no case
        // for this id, so they do nothing. The phone watcher later swaps in its own listener.
        sendCodeButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearCodeButton = (ImageView) findViewById(R.id.iv_del_msg_modifytel);
        clearCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_ensure_modifytel).setOnClickListener(this);
        maskedPhoneView = (TextView) findViewById(R.id.tv_tel_modifytel);
        phoneInput = (EditText) findViewById(R.id.et_tel_modifytel);
        codeInput = (EditText) findViewById(R.id.et_msg_modifytel);
    }

    @Override
    public void initData() {
        // Reads the cached "tel_login" record as an InfoBean; when it holds no number, the header
        // keeps its layout text.
        String oldPhone = UserSession.getBeanValue("tel_login", InfoBean.class).getUtel();
        if (!TextUtils.isEmpty(oldPhone)) {
            // 隐藏手机号中间四位
            StringBuilder builder = new StringBuilder(oldPhone);
            // Replaces the characters at indexes 3 to 6, so "12345678901" becomes "123****8901".
            // StringBuilder.replace clamps the end to the length, so "12345" becomes "123****".
            builder.replace(3, 7, "****");
            maskedPhoneView.setText(builder.toString());
        }
        Zlapp.getInstance().bindSearchText(phoneInput, clearPhoneButton);
        Zlapp.getInstance().bindSearchText(codeInput, clearCodeButton);
        phoneInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each edit replaces the send button's listener. A non-empty field gets
                        // one that reads and trims the number at tap time and requests a code; an
                        // empty field gets a no-op. The text color shows which listener is active.
                        if (s.length() > 0) {
                            sendCodeButton.setTextColor(
                                    getResources().getColor(R.color.base_title_bg));
                            sendCodeButton.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Read at tap time rather than captured when the
                                            // listener is made, so later edits to the field are
                                            // included.
                                            newPhone = phoneInput.getText().toString().trim();
                                            ((SettingPresenter) presenter).fetchCodeByPhone(newPhone);
                                        }
                                    });
                        } else {
                            sendCodeButton.setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {}
                                    });
                            sendCodeButton.setTextColor(
                                    getResources().getColor(R.color.base_text_gray));
                        }
                        // The confirm button needs both fields non-empty, so this watcher also
                        // checks the code field's current text; the code watcher makes the mirror
                        // check against the phone field.
                        if (s.length() > 0 && codeInput.getText().toString().length() > 0) {
                            findViewById(R.id.btn_ensure_modifytel).setEnabled(true);
                            findViewById(R.id.btn_ensure_modifytel)
                                    .setBackgroundDrawable(
                                            getResources().getDrawable(R.drawable.textview_blue));
                        } else {
                            findViewById(R.id.btn_ensure_modifytel).setEnabled(false);
                            findViewById(R.id.btn_ensure_modifytel)
                                    .setBackgroundDrawable(
                                            getResources()
                                                    .getDrawable(R.drawable.textview_logincolor));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });

        codeInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Same enable rule as the phone watcher, run when the code changes, so
                        // whichever field is edited last brings the button up to date. This path
                        // styles the button with btn_blue_bg and the text_gray color rather than
                        // the drawables the phone watcher uses.
                        if (s.length() > 0 && phoneInput.getText().toString().length() > 0) {
                            findViewById(R.id.btn_ensure_modifytel).setEnabled(true);
                            findViewById(R.id.btn_ensure_modifytel)
                                    .setBackground(
                                            getResources().getDrawable(R.drawable.btn_blue_bg));

                        } else {
                            findViewById(R.id.btn_ensure_modifytel).setEnabled(false);
                            findViewById(R.id.btn_ensure_modifytel)
                                    .setBackgroundColor(getResources().getColor(R.color.text_gray));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del_modifytel:
                phoneInput.setText("");
                break;
            case R.id.iv_del_msg_modifytel:
                codeInput.setText("");
                break;
            case R.id.btn_ensure_modifytel:
                // Trimmed again because the button is enabled by raw length. A field of spaces
                // passes the watcher but fails these checks, giving a toast and an early return.
                newPhone = phoneInput.getText().toString().trim();
                newCode = codeInput.getText().toString().trim();
                if (StringUtils.isEmpty((CharSequence) newPhone)) {
                    UiUtils.showToast("请输入手机号");
                    return;
                }
                if (StringUtils.isEmpty((CharSequence) newCode)) {
                    UiUtils.showToast("请输入验证码");
                    return;
                }
                ((SettingPresenter) presenter).submitAccount(newPhone, newCode);
                break;
            case R.id.ll_back_blue:
                finish();
                break;
            default:
                break;
        }
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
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

    @Override
    public void onMessage(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            if (jsonObject.optInt("result_status") == 1) {
                // Countdown length in milliseconds. It is 180000 unless the cached "get_seting"
                // bean carries sms_section_time, which is read as seconds, so "60" gives 60 * 1000
                // = 60000.
                int millisUntilFinish = 180000;
                if (UserSession.getBeanValue("get_seting", SetingAllBean.class)
                                .getSms_section_time()
                        != null) {
                    millisUntilFinish =
                            Integer.parseInt(
                                            UserSession.getBeanValue(
                                                            "get_seting",
                                                            SetingAllBean.class)
                                                    .getSms_section_time())
                                    * 1000;
                }
                // 验证码倒计时，默认3分钟
                SmsCodeTimer smsCodeTimer =
                        new SmsCodeTimer(
                                ModifyTelActivity.this,
                                millisUntilFinish,
                                1000L,
                                sendCodeButton,
                                R.string.txt_getMsgCode_validate);
                // The timer is bound to sendCodeButton with a 1000 ms tick and the
                // txt_getMsgCode_validate string; each successful reply builds and starts a new
                // timer.
                smsCodeTimer.start();

            } else {
                // A missing or non-numeric status also lands here, because optInt returns 0;
                // getString on a missing key then throws, and the catch only logs it.
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            if (jsonObject.optInt("result_status") == 1) {
                UiUtils.showToast(jsonObject.getString("result_str"));
                // The raw stored login record is edited as text. Every occurrence of the old
                // number is replaced with the new field text, and the result is saved with
                // setTelLogin.
                String all = UserSession.getRawValue("tel_login");
                String tel =
                        UserSession.getBeanValue("tel_login", InfoBean.class).getUtel();
                // Needs both an old number to search for and a stored record; otherwise the record
                // is left unchanged.
                if (!TextUtils.isEmpty(tel) && all != null) {
                    // Uses the untrimmed field text, not newPhone.
                    all = all.replace(tel, phoneInput.getText().toString());
                    UserSession.setTelLogin(all);
                }
                if (!TextUtils.isEmpty(tel)) {
                    // Masks the new number the same way initData masks the old one, e.g.
                    // "10987654321" becomes "109****4321", just before finish closes the screen.
                    StringBuilder builder = new StringBuilder(phoneInput.getText().toString());
                    builder.replace(3, 7, "****");
                    maskedPhoneView.setText(builder.toString());
                }
                finish();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPicResult(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            // Both branches show result_str; only the failure branch also passes the status to
            // UserSession.handleLogoutStatus.
            if (jsonObject.optInt("result_status") == 1) {
                UiUtils.showToast(jsonObject.getString("result_str"));
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVouchResult(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            // Same handling as onPicResult: result_str is shown either way, and logout handling
            // runs only on failure.
            if (jsonObject.optInt("result_status") == 1) {
                UiUtils.showToast(jsonObject.getString("result_str"));
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
