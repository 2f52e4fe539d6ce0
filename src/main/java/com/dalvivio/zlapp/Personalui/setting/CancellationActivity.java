/*
 * Lets a logged-in user cancel their account by entering a phone number and an SMS code and
 * confirming in a dialog. initData shows the stored phone number with its middle digits masked. It
 * also installs text watchers that switch the send-code button on or off and enable the confirm
 * button only when both fields hold text. Sending a code calls the presenter's fetchDetailById,
 * and confirming calls cancelAccount. onMessage starts the resend countdown on a success status,
 * and showResult, on success, wipes local data, logs out of the chat service and returns to the
 * login screen.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.tim.chat.LoginManager;
import com.dalvivio.zlapp.untils.SmsCodeTimer;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注销账号
 */
public class CancellationActivity extends BaseAty1 implements SucaiView{

    private ImageView clearCodeButton,clearPhoneButton;
    private TextView phoneTipText,sendCodeButton;
    private EditText phoneInput,codeInput;
    /**
     * Both hold trimmed field values, refreshed from the inputs each time a code is sent or the
     * cancellation is confirmed.
     */
    private String verifyCode,phoneNumber;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        TextView t_my = (TextView) findViewById(R.id.tv_title_blue);
        t_my.setText("注销账号");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        sendCodeButton =  findViewById(R.id.tv_getmsg_modifytel);
        clearPhoneButton = (ImageView) findViewById(R.id.iv_del_modifytel);
        // The activity's onClick has no case for this button, so tapping it does nothing until the
        // phone watcher installs its own listener.
        sendCodeButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        clearCodeButton = (ImageView) findViewById(R.id.iv_del_msg_modifytel);
        clearCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_ensure_modifytel).setOnClickListener(this);
        phoneTipText = (TextView) findViewById(R.id.tv_tel_modifytel);
        phoneInput = (EditText) findViewById(R.id.et_tel_modifytel);
        codeInput = (EditText) findViewById(R.id.et_msg_modifytel);
    }

    @Override
    public void initData() {
        // Assumes a login bean is stored under tel_login; getUtel is called on it without a null
        // check.
        InfoBean loginInfoBean = UserSession.getBeanValue("tel_login", InfoBean.class);
        String utelXin = loginInfoBean.getUtel();

        if (!TextUtils.isEmpty(utelXin)) {
            StringBuilder utelX = new StringBuilder(utelXin) ;
            // Indexes 3 to 6 become four asterisks, so 12345678901 shows as 123****8901; a number
            // of three to six characters ends in the asterisks, and one shorter than three
            // characters makes replace throw.
            utelX.replace( 3,7, "****") ;
            phoneTipText.setText(utelX.toString());
        }
        Zlapp.getInstance().bindSearchText(phoneInput, clearPhoneButton);
        Zlapp.getInstance().bindSearchText(codeInput, clearCodeButton);
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change installs a fresh listener on the send-code button, replacing
                // the previous one, so the button only acts while the phone field holds text;
                // whitespace alone counts as text here.
                if (s.length() > 0) {// 输入账号后可以获取验证码
                    sendCodeButton.setTextColor(getResources().getColor(R.color.base_title_bg));
                    sendCodeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The number is read at click time, not when the listener was
                            // installed, so later edits are picked up.
                            phoneNumber = phoneInput.getText().toString().trim();
                            ((SettingPresenter) presenter).
                                    fetchDetailById(phoneNumber);
                        }
                    });

                } else {// 输入的为空则无法获取验证码
                    // Sending is turned off by a listener that does nothing plus gray text;
                    // setEnabled is not used on this button.
                    sendCodeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    sendCodeButton.setTextColor(getResources().getColor(R.color.base_text_gray));
                }
                // The confirm button is enabled only when both fields have text; the code watcher
                // below repeats this check with different drawables, so whichever field changed
                // last decides the button's look.
                if (s.length() > 0 && codeInput.getText().toString().length() > 0) {
                    findViewById(R.id.btn_ensure_modifytel).setEnabled(true);
                    findViewById(R.id.btn_ensure_modifytel).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
                } else {
                    findViewById(R.id.btn_ensure_modifytel).setEnabled(false);
                    findViewById(R.id.btn_ensure_modifytel).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_logincolor));

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && phoneInput.getText().toString().length() > 0) {
                    findViewById(R.id.btn_ensure_modifytel).setEnabled(true);
                    findViewById(R.id.btn_ensure_modifytel).setBackground(getResources().getDrawable(R.drawable.btn_blue_bg));
                } else {
                    findViewById(R.id.btn_ensure_modifytel).setEnabled(false);
                    findViewById(R.id.btn_ensure_modifytel).setBackgroundColor(getResources().getColor(R.color.text_gray));

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btn_ensure_modifytel:

                // Validation runs only after the user confirms, so an empty field is reported
                // after the dialog closes.
                final ConfirmDialog confirmDialog = new ConfirmDialog(CancellationActivity.this);
                confirmDialog.setTitle("注销账号");
                confirmDialog.setMessage("确定注销账号吗？");
                confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        phoneNumber = phoneInput.getText().toString().trim();
                        verifyCode = codeInput.getText().toString().trim();
                        // Trimming here catches a whitespace-only entry that the watchers let
                        // through.
                        if (StringUtils.isEmpty(phoneNumber)) {
                            UiUtils.showToast("请输入手机号");
                            return;
                        } else if (StringUtils.isEmpty(verifyCode)) {
                            UiUtils.showToast("请输入验证码");
                            return;
                        } else {
                            ((SettingPresenter) presenter).cancelAccount(phoneNumber,verifyCode);//提交注销账号
                        }

                    }
                });
                confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE
                        , "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                confirmDialog.show();
                break;
            case R.id.iv_del_modifytel:
                // Clearing the text fires the watchers, which disable the confirm button.
                phoneInput.setText("");
                break;
            case R.id.iv_del_msg_modifytel:
                codeInput.setText("");
                break;
            case R.id.ll_back_blue:
                finish();
                break;
        }
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onRefresh() {
        //正在努力加载中
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
        //加载结束
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void onMessage(String s) {

        // Any result_status other than 1, including a missing one that optInt reads as 0, shows
        // result_str and hands the status to handleLogoutStatus; a missing result_str throws
        // JSONException, which is only printed.
        try {
            JSONObject jo = new JSONObject(s);
            if (jo.optInt("result_status") == 1) {
                int items_miao;
                int seting;
                // Assumes a settings bean is stored under get_seting. The countdown defaults to
                // 180 s; a stored value of 60 gives 60 * 1000 = 60000 ms.
                SetingAllBean loginInfoBean = UserSession.getBeanValue("get_seting", SetingAllBean.class);
                if (loginInfoBean.getSms_section_time()==null){
                    items_miao=180*1000;
                }else {
                    // An empty or non-numeric setting keeps the 180 s default.
                    try {
                        // Values above 2147483 seconds overflow the int product seting * 1000.
                        seting=Integer.parseInt(UserSession.getBeanValue("get_seting", SetingAllBean.class).getSms_section_time());
                        items_miao=seting*1000;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        items_miao=180*1000;
                    }
                }

                // Passes the computed milliseconds and 1000 along with the send-code button and
                // the label resource; a new timer is built for each successful send.
                SmsCodeTimer smsCodeTimer = new SmsCodeTimer(this, items_miao, 1000, sendCodeButton, R.string.txt_getMsgCode_validate);
                smsCodeTimer.start();
            } else {
                UiUtils.showToast(jo.getString("result_str"));
                //error_status
                UserSession.handleLogoutStatus(this, jo.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showResult(String s) {

        try {
            // Same status handling as onMessage; only result_status 1 runs the cancellation
            // cleanup.
            JSONObject jo = new JSONObject(s);
            if (jo.optInt("result_status") == 1) {
                UiUtils.showToast(jo.getString("result_str"));

                // tel and avatar are read before the tel_login preferences are cleared below, so
                // they survive to be written back afterwards.
                String tel = UserSession.getBeanValue("tel_login", InfoBean.class).getUtel();

                String avatar = UserSession.getBeanValue("tel_login", InfoBean.class).getAvatar();
                // 清空APP所有数据
                UserSession.clearAllPrefs("tel_login");
                UserSession.clearAllPrefs("fabuzhiwei");
                UserSession.clearAllPrefs("fabuzhiweis");
                // The two putValues calls come after clearAll, so the logged-out number and the
                // history entry, keyed by tel with the avatar as value, are kept.
                SpUtils.clearAll();
                SpUtils.putValues("lout", "louttel", tel);
                SpUtils.putValues("history", tel, avatar);//然后存储进入历史记录
                // Both callbacks are empty and the code does not wait for them, so navigation to
                // the login screen happens whatever the logout outcome.
                LoginManager.logout2(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {

                    }
                });
                Zlapp.getInstance().chatManager.clearTable("sertable"); // 清除客服聊天数据库
                // finish removes this screen, so pressing back from the login screen does not
                // return here.
                startActivityPlain(LoginAty.class);
                finish();
            } else {
                UiUtils.showToast(jo.getString("result_str"));
                //error_status
                UserSession.handleLogoutStatus(this, jo.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Picture and voucher results are only reported as toasts, with the same logout-status check
     * on failure.
     */
    @Override
    public void onPicResult(String s) {

        try {
            JSONObject jo = new JSONObject(s);
            if (jo.optInt("result_status") == 1) {
                UiUtils.showToast(jo.getString("result_str"));
            } else {
                UiUtils.showToast(jo.getString("result_str"));
                //error_status
                UserSession.handleLogoutStatus(this, jo.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVouchResult(String s) {
        try {
            JSONObject jo = new JSONObject(s);
            if (jo.optInt("result_status") == 1) {
                UiUtils.showToast(jo.getString("result_str"));

            } else {
                UiUtils.showToast(jo.getString("result_str"));
                //error_status
                UserSession.handleLogoutStatus(this, jo.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation;
    }
}
