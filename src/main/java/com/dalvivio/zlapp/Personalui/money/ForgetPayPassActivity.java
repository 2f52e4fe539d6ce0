/*
 * Lets the user prove they own the phone with an SMS code before resetting the pay password. Text
 * watchers on the phone and code fields enable the get-code link and the next button. Both taps go
 * to a MoneyPresenter, whose replies come back through showMessage when a code is sent and
 * showRecords when a code is checked. showMessage sets codeSent, so back asks for confirmation
 * instead of closing. A successful check opens ModifyPayPassActivity with the returned data and
 * closes this screen.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.untils.SmsCodeTimer;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;

/**
 * Description: 忘记密码
 */

public class ForgetPayPassActivity extends BaseAty1  implements MoneyView{
    private TextView tvGetMsgCode;
    private EditText etPhone,etMsgCode;
    private ImageView ivDelPhone,ivDelMsgCode;

    /**
     * Refilled from the fields at each tap, in onClick and in the get-code listener the phone
     * watcher installs, so buildParams sends the values read at that tap.
     */
    private String phone,msgCode;

    boolean codeSent = false;  // 是否发送了验证码,点击返回时判断

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The (MoneyPresenter) presenter casts below depend on this returning a MoneyPresenter.
        return newPresenter();
    }

    @Override
    public void initViews() {
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.forget_pay_pass);

        etPhone = (EditText) findViewById(R.id.et_tel_resetpass);
        etMsgCode = (EditText) findViewById(R.id.et_msg_resetpass);
        ivDelPhone = (ImageView) findViewById(R.id.iv_deltel_resetpass);
        ivDelPhone.setOnClickListener(this);
        ivDelMsgCode = (ImageView) findViewById(R.id.iv_delmsg_resetpass);
        ivDelMsgCode.setOnClickListener(this);
        tvGetMsgCode = (TextView) findViewById(R.id.tv_getmsg_resetpass);
        tvGetMsgCode.setOnClickListener(this);
        findViewById(R.id.btn_next_resetpass).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Routes the base class's back handling to showExitDialog, so system back behaves like the
        // title back button.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                showExitDialog();
            }
        });

        Zlapp.getInstance().bindSearchText(etPhone,ivDelPhone);
        Zlapp.getInstance().bindSearchText(etMsgCode,ivDelMsgCode) ;


        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Once the phone field holds any text, this replaces the listener initViews set on
                // tvGetMsgCode. Taps then send the code straight to the presenter, and the
                // 11-character check in onClick no longer runs for this view. Emptying the field
                // swaps in a listener that does nothing and greys the link.
                if (s.length() > 0) {
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.base_title_bg));
                    tvGetMsgCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phone = etPhone.getText().toString().trim();
                            ((MoneyPresenter) presenter).sendVerifyCode(phone);
                        }
                    });
                }else {
                    tvGetMsgCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.base_text_gray));
                }
                // The next button is enabled only while both fields are non-empty. This watcher
                // and the code field's watcher each check the other field, so the button follows
                // whichever field changed last. The two watchers apply different backgrounds for
                // the same enabled and disabled states.
                if (s.length() > 0&&etMsgCode.getText().toString().length() > 0) {
                    findViewById(R.id.btn_next_resetpass).setEnabled(true);
                    findViewById(R.id.btn_next_resetpass).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
                }else{
                    findViewById(R.id.btn_next_resetpass).setEnabled(false);
                    findViewById(R.id.btn_next_resetpass).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_logincolor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etMsgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0&&etPhone.getText().toString().length() > 0) {
                    findViewById(R.id.btn_next_resetpass).setEnabled(true);
                    findViewById(R.id.btn_next_resetpass).setBackground(getResources().getDrawable(R.drawable.btn_blue_bg));
                }else{
                    findViewById(R.id.btn_next_resetpass).setEnabled(false);
                    findViewById(R.id.btn_next_resetpass).setBackgroundColor(getResources().getColor(R.color.text_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    protected MoneyPresenter newPresenter(){
        return new MoneyPresenter();
    }

    /**
     * 弹出框，询问是否放弃修改密码
     */
    public void showExitDialog(){
        // codeSent stays false until showMessage gets a status of 1. Before that, back closes at
        // once. After it, the user must confirm with 是, while 否 only dismisses the dialog.
        if(codeSent){
            final ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTitle("温馨提示");
            dialog.setMessage("是否放弃修改密码？");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ForgetPayPassActivity.this.finish();
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // Both values are read before the switch, so every case and buildParams see the trimmed
        // text of this tap.
        phone = etPhone.getText().toString().trim();
        msgCode = etMsgCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_deltel_resetpass:
                // With no break, tapping the phone delete icon falls through and also clears the
                // code field; the code delete icon clears only the code.
                etPhone.setText("");
            case R.id.iv_delmsg_resetpass:
                etMsgCode.setText("");
                break;
            case R.id.tv_getmsg_resetpass:
                // Only length is checked: a 10-digit entry is refused with a toast, while any 11
                // or more characters pass.
                if (phone.length() < 11) {
                    UiUtils.showToast("请输入正确手机号") ;
                    break;
                }
                ((MoneyPresenter) presenter).sendVerifyCode(phone);
                break;
            case R.id.btn_next_resetpass:
                // Checks run in order, phone length first and then a code of at least 4
                // characters, so a short phone shows the phone toast even if the code is also
                // short. Only when both pass is the buildParams map submitted.
                if (phone.length() < 11) {
                    UiUtils.showToast("请输入正确手机号") ;
                    break;
                } else if (msgCode.length() < 4) {
                    UiUtils.showToast("请输入正确验证码") ;
                    break;
                }
                ((MoneyPresenter) presenter).submitFormData(buildParams());
                break;
            case R.id.ll_back_blue:
                showExitDialog();
                break;
        }
    }


    /**
     * Holds the phone and code captured in onClick, so it must be built after those assignments.
     */
    private HashMap<String ,String> buildParams(){
        HashMap<String ,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("yzm",msgCode);
        return map;
    }

    @Override
    public void showMessage(String s) {
        // Reply to sendVerifyCode. Status 1 marks the code as sent and starts the countdown on
        // tvGetMsgCode. Any other status shows result_str and passes the status, as a string, to
        // UserSession.handleLogoutStatus.
        MsgBean bean=GsonHelper.fromJson(s,MsgBean.class);
        if (bean.getResult_status() == 1) {
            codeSent = true;

            final  SetingAllBean setingAllBean = UserSession.getBeanValue("get_seting",SetingAllBean.class);
            // The interval comes from the cached "get_seting" bean in seconds and becomes
            // milliseconds, e.g. "60" gives 60000. With no value, or an empty or non-numeric
            // one, it stays at 180000 ms.
            int mils = 180000; // 默认180秒
            if (setingAllBean.getSms_section_time() != null) {
                try {
                    mils = Integer.parseInt(setingAllBean.getSms_section_time())*1000;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // The timer gets the interval worked out above, a 1000 ms step, the get-code TextView
            // and a string resource.
            SmsCodeTimer timer = new SmsCodeTimer(ForgetPayPassActivity.this,mils,1000L,tvGetMsgCode,R.string.txt_getMsgCode_validate);
            timer.start();
        }else {
            UiUtils.showToast(bean.getResult_str()) ;
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"") ;
        }
    }

    @Override
    public void showRecords(String s) {
        // Reply to submitFormData. On status 1 the data field is cast to String and forwarded as
        // the "viertification" extra, with the "paypass" extra, to ModifyPayPassActivity. The cast
        // assumes data is a String. This screen then finishes so back does not return to it.
        MsgBean model = GsonHelper.fromJson(s,MsgBean.class);
        if (model.getResult_status()==1){
            String str =(String) model.getData();
            Intent intent = new Intent(this,ModifyPayPassActivity.class);
            intent.putExtra("paypass",1115) ;
            intent.putExtra("viertification",str) ;
            startActivitySafe(intent);
            finish() ;
        }else {
            UiUtils.showToast(model.getResult_str()) ;
            UserSession.handleLogoutStatus(this,model.getResult_status()+"") ;
        }
    }

    /**
     * showResult and onMessage have empty bodies; this screen reacts only to showMessage and
     * showRecords.
     */
    @Override
    public void showResult(String s) {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pay_pass;
    }

    @Override
    public void onRefresh() {
        // onRefresh shows a loading indicator with empty text and onLoad dismisses it; onReset
        // reports a network error through UiUtils.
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
