/*
 * Lets the user enter an amount and an optional message for a red packet, then pay for it with a
 * six-digit pay password. On start the presenter is asked to load the account state, which arrives
 * in onMessage and fills balance, coins and payPassSet. The send button counts as enabled only
 * while moneyWatcher has marked it selected. A tap then opens the charge popup, the password
 * dialog or the set-password prompt. A completed password goes to openRedPacket, whose reply
 * reaches showResult; a success there calls submitRedPacket, whose reply reaches showSubmitResult,
 * which returns the packet id and title to the caller with result code 101 and closes the screen.
 */
package com.dalvivio.zlapp.Personalui.chatred;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedPresenter;
import com.dalvivio.zlapp.Personalui.chatred.redpacket.ChatRedView;
import com.dalvivio.zlapp.Personalui.money.ForgetPayPassActivity;
import com.dalvivio.zlapp.Personalui.money.MoneyChargeActivity;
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

public class ChatRedAty extends BaseAty1 implements ChatRedView {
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
    ViewDialog payDialog;
    PayPasswordView payPasswordView;
    private DialogShow dialogShow2;
    private PopupWindow chargePopup;

    /**
     * Filled from the launching Intent in initViews; userId and jobId are sent with the submit
     * request as "sid" and "job_id".
     */
    String callExt = "";
    String userId = "";
    String jobId = "";
    /**
     * Sent as the title when the message box is empty; replaced by the typed message once the
     * password is accepted, so showSubmitResult hands back the title that was actually submitted.
     */
    String defaultTitle = "恭喜发财,大吉大利";

    /**
     * Set by onMessage from the loaded page data; balance is compared with the typed amount on
     * each send tap, and payPassSet decides between the payment dialog and the set-password
     * prompt.
     */
    private double balance;
    private int coins;
    private boolean payPassSet;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatredaty;
    }

    @Override
    public void showResult(String result) {
        // Handles the reply to openRedPacket; the password dialog is closed whatever the status,
        // so a failed attempt needs another send tap.
        MsgBean mbb = GsonHelper.fromJson(result,
                MsgBean.class);
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }

        // Status 1 means the password was accepted and data holds a hash string; the amount and
        // message are read from the inputs at this moment, not when the password was typed.
        if (mbb.getResult_status() == 1) {
            String hash_str = (String) mbb.getData();
            HashMap<String, String> map = new HashMap<>();
            map.put("hash_str", hash_str);
            map.put("sid", userId);
            map.put("jine", etMoney.getText().toString());
            map.put("job_id", jobId);
            if (StringUtils.isEmpty(etMessage.getText().toString())) {
                map.put("title", defaultTitle);
            } else {
                defaultTitle = etMessage.getText().toString();
                map.put("title", etMessage.getText().toString());
            }
            ((ChatRedPresenter) presenter).submitRedPacket(map);
        } else {
            // On failure the entered digits are cleared, the server message is shown, and the
            // status is passed on as text so a logout status can be handled.
            if (payPasswordView != null) {
                payPasswordView.clearInput();//清除输入框
            }
            UiUtils.showToast(mbb.getResult_str());
            UserSession.handleLogoutStatus(this, mbb.getResult_status() + "");
        }
    }

    @Override
    public void showSubmitResult(String result) {
        MsgBean mbb = GsonHelper.fromJson(result,
                MsgBean.class);
        // Any status other than 1 leaves the screen open with no message.
        if (mbb.getResult_status() == 1) {
            Intent intent = new Intent();
            intent.putExtra("id", mbb.getData().toString());
            intent.putExtra("title", defaultTitle);
            // The caller reads result code 101 with the extras "id" (the packet id from the reply
            // data) and "title".
            setResult(101, intent);
            finish();
        }
    }

    @Override
    public void showGrabResult(String result) {

    }

    @Override
    public void onMessage(String msg) {
        ChatPageBean pageBean = GsonHelper.fromJson(msg,
                ChatPageBean.class);
        // On any status other than 1, the fields keep their defaults (zero balance, no pay
        // password) and the status goes to the logout check.
        if (pageBean.getResult_status() == 1) {
            balance = pageBean.getData().getJine();
            coins = pageBean.getData().getZlb();
            payPassSet = pageBean.getData().isSet_pass();
        } else {
            UserSession.handleLogoutStatus(ChatRedAty.this, pageBean.getResult_status() + "");
        }
    }

    @Override
    public void showSendResult(String result) {

    }

    @Override
    public void showFailure(String error) {

    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //基本设置
        topBack(llBack);
        //标题
        baseTopText1.setText("发红包");
        // The launching Intent must carry an extras bundle; missing keys fall back to empty
        // strings.
        callExt = getIntent().getExtras().getString("CALLEXT", "");
        userId = getIntent().getExtras().getString("uid", "");
        jobId = getIntent().getExtras().getString("jobid", "");

        etMoney.addTextChangedListener(moneyWatcher);
        etMessage.addTextChangedListener(messageWatcher);
        //限制输入数字和小数点
        etMoney.setInputType(InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Typing "." into an empty field inserts "0." instead. Once the field holds a dot followed
        // by two digits (for example "1.25", where the part from the dot is ".25", three
        // characters), further input is rejected by returning "". Returning null keeps the input
        // unchanged.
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

    /**
     * Dismisses the popup while it is showing; otherwise builds and shows a new one.
     */
    private void toggleChargePopup() {
        // A second request while the popup is visible closes it instead of stacking another one.
        if (chargePopup != null && chargePopup.isShowing()) {
            chargePopup.dismiss();
            return;
        }
        showChargePopup();
    }

    /**
     * The popup is created, wired to the click handler and shown here.
     */
    private void showChargePopup() {
        View contentView = getLayoutInflater().inflate(R.layout.tip_coin_charge, null, false);

        // The popup fills the screen and is focusable, so it takes input until it is dismissed.
        chargePopup = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        // Both popup buttons are handled by this activity's onClick.
        contentView.findViewById(R.id.btn_charge).setOnClickListener(this);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
        chargePopup.showAtLocation(btnSend, Gravity.CENTER, 0, 0);
    }

    /**
     * Closes and drops a dialog still held, then builds a new one; the send handler calls show()
     * right after.
     */
    private void togglePayDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        showPayPassword();
    }

    private void showPayPassword() {
        // Each call builds a fresh password view and dialog, replacing the references to any
        // earlier pair.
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
                payDialog = null;
            }

            @Override
            public void onPasswordComplete(String password) {
                // A short entry only shows a hint and keeps the dialog open.
                if (password.length() < 6) {
                    UiUtils.showToast("请输入6位支付密码");
                    return;
                }
                ((ChatRedPresenter) presenter).openRedPacket(password);
            }
        });
        // The dialog is only built here; the send handler calls show().
        payDialog = new ViewDialog(this, payPasswordView.getView());
    }

    @Override
    public void initData() {
        dialogShow2 = new DialogShow(this);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected state is the enable flag: moneyWatcher sets it only for amounts of
                // at least 0.01.
                if (!btnSend.isSelected()) {
                    return;
                }
                if (payPassSet) {
                    // The typed amount is parsed again here. For example, with a balance of 50 and
                    // "60" typed, the charge popup opens instead of the password dialog.
                    if (balance < Double.parseDouble(etMoney.getText().toString())) {
                        toggleChargePopup();
                    } else {
                        togglePayDialog();
                        payDialog.show();
                    }
                } else {
                    // Without a pay password the user is asked to set one. A status of 1 from that
                    // prompt marks the password as set, so the next tap opens the payment dialog.
                    dialogShow2.showPayPassDialog(new DialogShow.PayPassCallback() {
                        @Override
                        public void onPayPassSet(int status) {
                            hideKeyboardFor(etMoney);
                            if (status == 1) {
                                payPassSet = true;
                            } else {
                                payPassSet = false;
                            }
                        }
                    });
                }

            }
        });
        ((ChatRedPresenter) presenter).loadData();
    }

    private TextWatcher messageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the count against 25, for example "12/25"; the length is not limited here.
            tvNumMessage.setText(s.length() + "/25");
        }
    };
    //根据输入框字符数改变金额
    private TextWatcher moneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            String str = s.toString();
            int length = s.toString().length();
            // ".5" becomes "0.5". setText runs this watcher again with the new text, so this pass
            // stops here.
            if (str.startsWith(".")) {
                etMoney.setText("0" + str);
                return;
            }
            if (length == 2 && str.equals("00")) {
                etMoney.setText("0");
            }
            if (length > 0) {
                money.setText(s.toString());
                // Double.valueOf throws on text such as "." that is not a number; the leading "."
                // branch above returns early to keep this from happening.
                double mMoney = Double.valueOf(s.toString());
                // Amounts above 200 are reset to "200"; for example, "250" becomes "200", and the
                // watcher runs again and shows 200.
                if (!StringUtils.isEmpty(s.toString()) && mMoney > 200) {//金额最大200
                    etMoney.setText("200");
                }
                // "0" or "0.00" leave the button unselected; "0.01" or more select it.
                if (s.length() > 0 && mMoney >= 0.01) {//金额有效时允许发送
                    btnSend.setSelected(true);
                } else {
                    btnSend.setSelected(false);
                }
            } else {
                // An empty field shows "0.00" and disables sending.
                money.setText("0.00");
                btnSend.setSelected(false);
            }
        }
    };

    /**
     * Used by createPresenter; the rest of the class casts presenter back to ChatRedPresenter to
     * reach its request methods.
     */
    protected ChatRedPresenter newPresenter() {
        return new ChatRedPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the charge popup and opens the top-up screen; the send screen stays
            // underneath.
            case R.id.btn_charge: {
                chargePopup.dismiss();
                Intent intent = new Intent(this, MoneyChargeActivity.class);
                startActivity(intent);
                break;
            }

            // The close icon also drops any password dialog still held, so the next send tap
            // builds a new one.
            case R.id.iv_close: {
                if (chargePopup != null)
                    chargePopup.dismiss();
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                payDialog = null;
                break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Shows the loading indicator; onLoad below removes it.
        showLoading("");
    }


    @Override
    public void onLoad() {
        dismissLoading();
    }

}
