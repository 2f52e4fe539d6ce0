/*
 * Binds another user by phone number and SMS code: the user enters a phone number, requests a
 * code, types the code and confirms. Text watchers keep the code button and the confirm button
 * active only while their fields have text. Tapping the code button passes the phone number to
 * PersonPresenter.showResult, and a successful onMessage sets codeSent and starts an SmsCodeTimer
 * on that button. Confirming calls submitAddress; a successful showResult returns RESULT_OK and
 * finishes. After codeSent is set, leaving the screen asks for confirmation.
 */
package com.dalvivio.zlapp.companyui.person;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.companyui.person.update.PersonPresenter;
import com.dalvivio.zlapp.companyui.person.update.PersonView;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.untils.SmsCodeTimer;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class BindUserActivity extends BaseAty1 implements PersonView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    private TextView getCodeButton;
    private ImageView clearPhoneButton;
    private ImageView clearCodeButton;
    private EditText codeEdit;
    private EditText phoneEdit;
    private TextView titleText;
    /**
     * Trimmed values last read from the two fields; they are refreshed on each click and not kept
     * in sync with typing.
     */
    private String phone;
    private String code;
    /**
     * Set to true only by a successful onMessage and never reset. It makes both exit paths ask for
     * confirmation.
     */
    boolean codeSent = false;
    @Override
    protected WeakReferenceHolder createPresenter() {
        // Click handlers cast the presenter to PersonPresenter, so whatever newPresenter returns
        // must be one, or those casts throw ClassCastException.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_cui_bind_user;
    }

    @Override
    public void initViews() {
        // Fills baseTopLeftBtn and baseTopText1 through the generated binding before they are used
        // just below.
        ButterKnife.bind(this);
        Zlapp.getInstance().pushActivity(this);

        baseTopText1.setText("绑定");

        baseTopLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before a code has been sent there is nothing to lose, so the screen closes at
                // once. Afterwards, "是" dismisses the dialog and finishes, while "否" only
                // dismisses it.
                if (codeSent) {
                    final ConfirmDialog builder = new ConfirmDialog(BindUserActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您确定放弃绑定新招聘人员？");
                    builder.setButton(DialogInterface.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.setButton(DialogInterface.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                } else {
                    finish();
                }
            }
        });
        // Repeats the top-left button's logic for the back key, so both ways out behave the same.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                if (codeSent) {
                    final ConfirmDialog builder = new ConfirmDialog(BindUserActivity.this);
                    builder.setTitle("温馨提示");
                    builder.setMessage("您确定放弃绑定新招聘人员？");
                    builder.setButton(DialogInterface.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                    builder.setButton(DialogInterface.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.show();
                } else {
                    finish();
                }
            }
        });
        getCodeButton = (TextView) findViewById(R.id.tv_getmsg_modifytel);
        clearPhoneButton = (ImageView) findViewById(R.id.iv_del_modifytel);
        // The clear icons and the confirm button use the activity as their listener, and
        // onClick(View) handles them by id.
        clearPhoneButton.setOnClickListener(this);
        clearCodeButton = (ImageView) findViewById(R.id.iv_del_msg_modifytel);
        clearCodeButton.setOnClickListener(this);
        findViewById(R.id.btn_ensure_modifytel).setOnClickListener(this);

        phoneEdit = (EditText) findViewById(R.id.et_tel_modifytel);
        codeEdit = (EditText) findViewById(R.id.et_msg_modifytel);
    }

    @Override
    public void initData() {
        Zlapp.getInstance().bindSearchText(phoneEdit, clearPhoneButton);
        Zlapp.getInstance().bindSearchText(codeEdit, clearCodeButton);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button's listener is replaced on every change. While the phone field
                // has text, the listener reads the trimmed number and calls the presenter. When
                // the field is empty, a no-op listener leaves the button grey and inert.
                if (s.length() > 0) {
                    getCodeButton.
                            setTextColor(getResources().getColor(R.color.base_title_bg));
                    getCodeButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            phone = phoneEdit.getText().toString().trim();
                            ((PersonPresenter) presenter).showResult(phone);
                        }
                    });
                } else {
                    getCodeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    getCodeButton.
                            setTextColor(getResources().getColor(R.color.base_text_gray));
                }

                // Enabling depends on both fields, so each watcher checks the other field as well;
                // either watcher alone would miss changes made in the other field.
                if (s.length() > 0 && codeEdit.getText().toString().length() > 0) {
                    findViewById(R.id.btn_ensure_modifytel).setEnabled(true);
                    findViewById(R.id.btn_ensure_modifytel).setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.textview_blue));
                } else {
                    findViewById(R.id.btn_ensure_modifytel).setEnabled(false);
                    findViewById(R.id.btn_ensure_modifytel).setBackgroundDrawable(
                            getResources().getDrawable(R.drawable.textview_logincolor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same both-fields rule from the code field's side, styled with its
                // own drawable and colour.
                if (s.length() > 0 && phoneEdit.getText().toString().length() > 0) {
                    findViewById(R.id.btn_ensure_modifytel).setEnabled(true);
                    findViewById(R.id.btn_ensure_modifytel).setBackground(
                            getResources().getDrawable(R.drawable.btn_blue_bg));
                } else {
                    findViewById(R.id.btn_ensure_modifytel).setEnabled(false);
                    findViewById(R.id.btn_ensure_modifytel).setBackgroundColor(
                            getResources().getColor(R.color.text_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Protected factory used by createPresenter.
     */
    protected PersonPresenter newPresenter() {
        return new PersonPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del_modifytel:
                phoneEdit.setText("");
                break;
            case R.id.iv_del_msg_modifytel:
                codeEdit.setText("");
                break;
            //确认绑定
            case R.id.btn_ensure_modifytel:
                // The watchers check raw length, but these checks use trimmed text. For example, a
                // phone field holding "   " enables the button yet trims to "", so the first toast
                // shows and nothing is submitted.
                phone = phoneEdit.getText().toString().trim();
                code = codeEdit.getText().toString().trim();

                if (StringUtils.isEmpty((CharSequence) phone)) {
                    UiUtils.showToast("请输入被绑定人手机号");
                    return;
                }
                if (StringUtils.isEmpty((CharSequence) code)) {
                    UiUtils.showToast("请输入验证码");
                    return;
                }

                ((PersonPresenter) presenter).submitAddress(phone, code);
                break;
        }
    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt returns 0 when result_status is missing, which sends the reply to the else
            // branch. There, getString("result_status") throws, and the catch below swallows it
            // with no toast.
            int status = jsonObject.optInt("result_status");
            if (status == 1) {
                UiUtils.showToast(jsonObject.getString("result_str"));
                // RESULT_OK tells the calling screen the binding succeeded before this screen
                // closes.
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                // Passes the raw status string so UserSession can react to statuses that mean the
                // session has ended.
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNickname(String nickname) {

    }

    @Override
    public void onRefresh() {
        // onRefresh and onLoad are the presenter's loading bracket, mapped to showing and
        // dismissing the base activity's loading dialog.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("result_status");
            if (status == 1) {
                codeSent = true;
                // The countdown ticks every 1000 ms. Despite its name, smsSecond holds
                // milliseconds, so the default of 180000 means 180 seconds.
                long part = 1000l;
                int smsSecond = 180000;
                // The configured value is in seconds, so it is multiplied by 1000; for example
                // "60" gives 60000 ms. An empty or non-numeric value keeps the default.
                if (UserSession.getBeanValue("get_seting", SetingAllBean.class).getSms_section_time() != null) {
                    try {
                        smsSecond = Integer.parseInt(UserSession.getBeanValue("get_seting", SetingAllBean.class).getSms_section_time()) * 1000;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // The timer drives getCodeButton using the given string resource for its text
                // while it counts down.
                final SmsCodeTimer smsCodeTimer = new SmsCodeTimer(this, smsSecond, part, getCodeButton, R.string.txt_getMsgCode_validate);
                smsCodeTimer.start();
            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {
        // Every request error reaches the user as the same generic network-error message.
        UiUtils.showNetworkError();

    }
}
