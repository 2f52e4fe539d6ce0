/*
 * Screen for sending a red packet: an amount capped at 200 with at most two decimals, and an
 * optional message. The send button becomes selectable once the amount is at least 0.01. On send,
 * the balance and pay-password state loaded by the presenter into onMessage decide between the
 * set-password dialog, a charge popup, and the pay-password dialog. The password goes to the
 * presenter. A status-1 reply in showResult triggers submitRedPacket, and showSubmitResult returns
 * result 101 with the packet id and title before finishing.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedPresenter;
import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedView;
import com.dalvivio.zlapp.Personalui.money.ForgetPayPassActivity;
import com.dalvivio.zlapp.Personalui.money.MoneyChargeActivity;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.chatred.page.ChatPageBean;
import com.dalvivio.zlapp.custom.keunum.PayPasswordView;
import com.dalvivio.zlapp.custom.keunum.ViewDialog;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;

public class ZoonRedAty extends BaseAty1 implements ChatRedView {
    String callExt="";
    /**
     * Taken from the "uid" extra and sent as "sid" with the packet.
     */
    String userId="";
    String jobId="";
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_mine)
    RelativeLayout toolbarMine;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_num_message)
    TextView tvNumMessage;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.btn_send)
    TextView btnSend;
    private DialogShow dialogShow3;
    private PopupWindow chargePopup;
    /**
     * Balance from onMessage; the amount is checked against it on send.
     */
    private double balance;
    /**
     * Comes from onMessage, or becomes true after the set-password dialog reports status 1.
     */
    private boolean passwordSet;
    private int coinAmount;
    /**
     * Null whenever no pay dialog is open; the dialog callbacks and showResult reset it.
     */
    ViewDialog payDialog;
    PayPasswordView payPasswordView;
    /**
     * Only updates the "n/25" counter; it does not limit the length.
     */
    private TextWatcher messageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            tvNumMessage.setText(editable.length() + "/25");
        }
    };
    private TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each setText below changes the field and runs this watcher again with the new text.
            String money2 = s.toString();
            int len = s.toString().length();
            // ".5" becomes "0.5"; the return skips parsing, and the rerun handles "0.5".
            if (money2.startsWith(".")) {
                etMoney.setText("0" + money2);
                return;
            }
            // A leading double zero collapses: "00" becomes "0".
            if (len == 2 && money2.equals("00")) {
                etMoney.setText("0");
            }
            if (len > 0) {
                money.setText(s.toString());
                // Double.valueOf throws on text it cannot parse, such as a lone "."; the leading
                // "." branch above returns early to keep this from happening.
                double money = Double.valueOf(s.toString());
                if (!StringUtils.isEmpty((CharSequence) s.toString())) {
                    // "250" is replaced with "200", which reruns the watcher with the capped
                    // value.
                    if (money > 200) {
                        etMoney.setText("200");
                    }
                }
                // "0.01" enables sending; "0.0" or "0" disables it.
                if (s.length() > 0 && money >= 0.01) {
                    btnSend.setSelected(true);
                } else btnSend.setSelected(false);
            } else {
                // An empty field shows "0.00" and disables sending.
                money.setText("0.00");
                btnSend.setSelected(false);
            }
        }
    };
    /**
     * Sent as the title when the message is empty. A typed message replaces it on send, and it is
     * the title returned to the caller.
     */
    String defaultTitle = "恭喜发财,大吉大利";
    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter, which gives a new ChatRedPresenter.
        return newPresenter();
    }

    @Override
    public void showSendResult(String result) {

    }

    @Override
    public void showGrabResult(String result) {

    }

    @Override
    public void showResult(String result) {
        // The pay dialog is closed below whatever the status.
        MsgBean folderBean = GsonHelper.fromJson(result, MsgBean.class);
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        // On status 1, the returned data string is sent as hash_str with the user id, amount and
        // title to submitRedPacket.
        if (folderBean.getResult_status() == 1) {
            String str = (String) folderBean.getData();
            HashMap<String, String> params = new HashMap<>();
            params.put("hash_str", str);
            params.put("sid", userId);
            params.put("jine", etMoney.getText().toString());
            if (StringUtils.isEmpty((CharSequence) etMessage.getText().toString())) {
                params.put("title", defaultTitle);
            } else {
                // Keeps the typed message so that showSubmitResult returns the same title that was
                // sent.
                defaultTitle = etMessage.getText().toString();
                params.put("title", etMessage.getText().toString());
            }
            ((ChatRedPresenter) presenter).submitRedPacket(params);
        } else {
            // On failure the typed password is cleared, the server message shown, and the status
            // passed to the logout handling.
            if (payPasswordView != null)
                payPasswordView.clearPassword();
            Toast.makeText(this, folderBean.getResult_str(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this, folderBean.getResult_status() + "");
        }
    }

    @Override
    public void showFailure(String result) {

    }

    /**
     * Only status 1 acts: the packet id and title go back to the caller with result code 101 and
     * the screen closes. Other statuses do nothing.
     */
    @Override
    public void showSubmitResult(String result) {
        MsgBean folderBean = GsonHelper.fromJson(result, MsgBean.class);
        if (folderBean.getResult_status() == 1) {
            Intent intent = new Intent();
            intent.putExtra("id", folderBean.getData().toString());
            intent.putExtra("title", defaultTitle);
            setResult(101, intent);
            finish();
        }
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(llBack);
        baseTopText1.setText("送红包");
        // Assumes the starting intent carries extras; getExtras() is used without a null check.
        callExt = getIntent().getExtras().getString("CALLEXT", "");
        userId=getIntent().getExtras().getString("uid", "");
        jobId=getIntent().getExtras().getString("jobid", "");
        etMoney.addTextChangedListener(moneyWatcher);
        etMessage.addTextChangedListener(messageWatcher);
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);  // 只能输入整数或者浮点数，其余特殊字符都不能被接受。
        // "." typed into an empty field becomes "0.". When the text already has a dot followed by
        // two digits, such as "1.25" where ".25" has length 3, new input is rejected by returning
        // "". Null keeps the input as typed.
        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    private void toggleChargePopup() {
        // A call while the popup is showing dismisses it; otherwise a new popup is created and shown.
        if (chargePopup != null && chargePopup.isShowing()) {
            chargePopup.dismiss();
            return;
        }

        showChargePopup();
    }

    private void showChargePopup() {
        // The popup is built with its close and charge buttons wired to this activity's onClick,
        // and shown over the screen.
        View view = getLayoutInflater().inflate(R.layout.tip_coin_charge, null, false);
        chargePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        view.findViewById(R.id.btn_charge).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        chargePopup.showAtLocation(btnSend, Gravity.CENTER, 0, 0);
    }

    private void togglePayDialog() {
        // A second call while the dialog exists closes it and opens a new one.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }

        showPayDialog();
    }

    /**
     * Builds the password view and dialog without showing them; the send click calls show() right
     * after.
     */
    private void showPayDialog() {
        payPasswordView = new PayPasswordView("", this, new PayPasswordView.PayPasswordListener() {
            @Override
            public void onForgetPassword() {
                payDialog.dismiss();
                payDialog = null;
                startActivityPlain(ForgetPayPassActivity.class);
            }

            @Override
            public void onCancel() {
                payDialog.dismiss();
                payDialog = null;//关闭密码输入框
            }

            @Override
            public void onPasswordInput(String psw) {
                // Fewer than six characters only shows a toast and sends nothing.
                if (psw.length() < 6) {
                    Toast.makeText(ZoonRedAty.this, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((ChatRedPresenter) presenter).openRedPacket(psw);
            }
        });
        payDialog = new ViewDialog(this, payPasswordView.getView());
    }

    @Override
    public void initData() {
        dialogShow3 = new DialogShow(this);
        // The click is ignored while the button is not selected, that is, while the amount is
        // below 0.01. With a password set, a balance of 50 and an amount of 80 opens the charge
        // popup, and 30 opens the pay dialog. Without a password, the set-password dialog opens
        // and the user taps send again afterwards.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!btnSend.isSelected()) {
                    return;
                }
                if (passwordSet) {
                    if (balance < Double.parseDouble(etMoney.getText().toString())) {
                        toggleChargePopup();
                    } else {
                        togglePayDialog();
                        payDialog.show();
                    }
                } else {
                    dialogShow3.showPayPassDialog(new DialogShow.PayPassCallback() {
                        @Override
                        public void onPayPassSet(int status) {
                            if (status == 1) {
                                passwordSet = true;
                            } else {
                                UiUtils.showToast("设置失败");
                            }
                        }
                    });
                }

            }
        });
        ((ChatRedPresenter) presenter).loadData();
    }


    protected ChatRedPresenter newPresenter() {
        return new ChatRedPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatredaty;
    }

    /**
     * Handles the two buttons of the charge popup, which are wired to this activity in
     * showChargePopup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_charge:
                chargePopup.dismiss();
                startActivity(new Intent(this, MoneyChargeActivity.class));
                break;
            case R.id.iv_close:
                if (chargePopup != null)
                    chargePopup.dismiss();
                if (payDialog != null)
                    payDialog.dismiss();
                // Close also drops any pay dialog, so the next send builds a fresh one.
                payDialog = null;
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The presenter's loading start and end drive the loading indicator.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * On status 1 stores the balance, coin amount and password flag used by the send click; other
     * statuses go to the logout handling.
     */
    @Override
    public void onMessage(String result) {
        ChatPageBean folderBean = GsonHelper.fromJson(result, ChatPageBean.class);

        if (folderBean.getResult_status() == 1) {
            balance = folderBean.getData().getJine();
            coinAmount = folderBean.getData().getZlb();
            passwordSet = folderBean.getData().isSet_pass();
        } else {
            UserSession.handleLogoutStatus(this, folderBean.getResult_status() + "");
        }
    }

    @Override
    public void onReset() {
        // A failed request only shows a network error; the stored balance and flags stay as they
        // were.
        UiUtils.showNetworkError();
    }
}
