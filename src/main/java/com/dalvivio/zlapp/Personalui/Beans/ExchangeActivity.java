/*
 * Converts a count of 币 into 豆 at a rate read from stored settings. The screen shows both balances
 * from the intent extras and previews the converted amount as the user types. On submit it either
 * shows a top-up popup, when the count exceeds the 币 balance, or opens a payment password dialog.
 * The password goes to the presenter. onMessage closes the dialog and, on success, passes the
 * returned string and the count to a second presenter call. showResult broadcasts the new 豆
 * balance and closes the screen.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.Personalui.money.CoinChargeActivity;
import com.dalvivio.zlapp.Personalui.money.ForgetPayPassActivity;
import com.dalvivio.zlapp.Personalui.money.ModifyPayPassActivity;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.MsgBeanInt;
import com.dalvivio.zlapp.bean.varsetting.SetingAllBean;
import com.dalvivio.zlapp.custom.keunum.PayPasswordView;
import com.dalvivio.zlapp.custom.keunum.ViewDialog;
import com.dalvivio.zlapp.untils.AppUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

/**
 * 用币兑换豆
 */

public class ExchangeActivity extends BaseAty1 implements InterviewView {
    private LinearLayout chargeLayout;
    private ImageView rightImage;

    /**
     * The 币 balance that a submitted count is checked against. It is set from the intent in
     * initData and replaced in onResume whenever preferences hold a stored value.
     */
    int coinBalance;
    private TextView zldChargeText, restMoneyText;
    private EditText countEdit;
    /**
     * The trimmed input, read again at the start of every click, so onMessage converts whatever
     * the field held at the most recent click.
     */
    private String countStr;
    /**
     * Rate suffix added to the 币 balance line. It stays empty until initViews builds it.
     */
    String tipText = "";
    /**
     * 豆 given for each 币. It stays 100 unless the settings supply a value in initViews.
     */
    int rate = 100;
    private TextView countText;
    private PopupWindow coinPopup;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    public void initViews() {

        TextView tvTitle = (TextView) findViewById(R.id.tv_title_blue);
        tvTitle.setText(R.string.exchange_beans);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        rightImage = (ImageView) findViewById(R.id.baseright_img);
        rightImage.setImageResource(R.mipmap.app_listr);
        findViewById(R.id.iv_menu_charge).setOnClickListener(this);
        findViewById(R.id.btn_charge_charge).setOnClickListener(this);
        zldChargeText = (TextView) findViewById(R.id.btn_zldcharge_charge);
        restMoneyText = (TextView) findViewById(R.id.tv_rest_money_left_charge);
        countEdit = (EditText) findViewById(R.id.et_count_charge);
        countText = (TextView) findViewById(R.id.et_count_text);
        // For example, a setting of "50" makes rate 50 and a suffix of 1 币 = 50 豆, with chatName
        // before each unit. Without a setting the suffix says 100 and rate keeps its default.
        if (UserSession.getBeanValue("get_seting", SetingAllBean.class).getZlb_to_jifen_num() != null) {
            tipText = "," + 1 + AppConstants.chatName + "币 = " + UserSession.getBeanValue("get_seting", SetingAllBean.class).getZlb_to_jifen_num() + AppConstants.chatName + "豆";
            rate = Integer.parseInt(UserSession.getBeanValue("get_seting", SetingAllBean.class).getZlb_to_jifen_num());
        } else {
            tipText = "," + 1 + AppConstants.chatName + "币=" + 100 + AppConstants.chatName + "豆";
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-empty stored count replaces the balance and is then cleared, so each stored value
        // is applied once. Only the bare number is passed for highlighting, and tipText is
        // appended afterwards.
        if (!StringUtils.isEmpty((CharSequence) SpUtils.getString("tel_login", "zlbnum", ""))) {
            coinBalance = Integer.parseInt(SpUtils.getString("tel_login", "zlbnum", ""));
            SpUtils.put(new String[]{"tel_login", "zlbnum", ""});
            String str2 = AppConstants.chatName + "币余额" + coinBalance + "个";
            AppUtils.setHighlightedText(zldChargeText, str2, "" + coinBalance);
            zldChargeText.setText(zldChargeText.getText().toString() + tipText);
        }
    }

    @Override
    public void initData() {
        // Both counts default to 0 when the extras lack them. getExtras() returns null if no
        // bundle was passed, so the starting screen must supply one.
        coinBalance = getIntent().getExtras().getInt("zlbnum", 0);
        int zldNum = getIntent().getExtras().getInt("zldnum", 0);
        String str1 = AppConstants.chatName + "豆余额" + zldNum + "个";
        AppUtils.setHighlightedText(restMoneyText, str1, "" + zldNum);
        String str2 = AppConstants.chatName + "币余额" + coinBalance + "个" + tipText;
        AppUtils.setHighlightedText(zldChargeText, str2, coinBalance + "个");
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A lone 0 is wiped at once. Clearing it runs this listener again with empty text,
                // which resets the preview and the button.
                if (s.length() > 0 && "0".equals(s.toString())) {
                    pendingDismiss = false;
                    countEdit.setText("");
                } else if (s.length() > 0) {
                    // Preview of the converted amount: typing 5 at rate 100 shows =500, followed
                    // by chatName and 豆.
                    int i = Integer.parseInt(countEdit.getText().toString()) * rate;
                    countText.setText("=" + i + AppConstants.chatName + "豆");
                    // With input the field takes only its content width. When empty, it widens to
                    // fill the parent again.
                    countEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // pendingDismiss records that the field holds text, which tells onClick to
                    // hide the keyboard on submit.
                    pendingDismiss = true;
                    findViewById(R.id.btn_charge_charge).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
                } else {
                    countText.setText("");
                    countEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    pendingDismiss = false;
                    findViewById(R.id.btn_charge_charge).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_logincolor));
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    protected InterviewPresenter newPresenter() {
        return new InterviewPresenter();
    }

    /**
     * Rebuilt for each submit by togglePayDialog and set to null whenever it is dismissed, so a
     * null check tells whether one is open.
     */
    ViewDialog payDialog;

    @Override
    public void onClick(View v) {
        countStr = countEdit.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.iv_menu_charge: //充值记录
                startActivityPlain(BeansRecordActivity.class);
                break;
            case R.id.btn_charge_charge://提交
                if (pendingDismiss) {
                    hideKeyboardFor(countEdit);
                }
                // Empty input does nothing. A count above the balance, for example 30 against 20,
                // shows the top-up popup instead of the password dialog.
                if (StringUtils.isEmpty((CharSequence) countStr)) {
                    return;
                }
                if (Integer.parseInt(countStr) > coinBalance) {
                    // togglePopup builds the popup the first time and dismisses it otherwise, so
                    // the showAtLocation below gets either a fresh popup or one that has just been
                    // closed.
                    togglePopup();
                    coinPopup.showAtLocation(countEdit, Gravity.NO_GRAVITY, 0, 0);
                    return;
                }
                togglePayDialog();
                payDialog.show();

                break;
            case R.id.btn_charge:
                // This button exists only in the top-up popup, so coinPopup has already been built
                // when it is clicked.
                coinPopup.dismiss();
                startActivity(new Intent(this, CoinChargeActivity.class));
                break;
            case R.id.iv_close:
                // Closes whichever of the top-up popup and the pay dialog exists.
                if (coinPopup != null) {
                    coinPopup.dismiss();
                }
                if (payDialog != null) {
                    payDialog.dismiss();
                    payDialog = null;
                }
                break;
            case R.id.tv_forgot: {
                Intent intent = new Intent(this, ModifyPayPassActivity.class);
                intent.putExtra("paypass", 1115);
                startActivitySafe(intent);
            }
            break;
            default://空实现
        }
    }


    private void togglePopup() {
        if (coinPopup != null) {
            coinPopup.dismiss();
        } else {
            initPopup();
        }
    }

    private void initPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.tip_coin_charge, null, false);
        // The popup fills the window and takes focus. Its top-up button and close icon report to
        // this activity's onClick.
        coinPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView textCharge = (TextView) contentView.findViewById(R.id.text_charge);
        textCharge.setText(AppConstants.chatName + "币不足");
        contentView.findViewById(R.id.btn_charge).setOnClickListener(this);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this);
    }


    /**
     * 切换支付密码弹出框
     */
    private void togglePayDialog() {
        // Each open builds a new dialog, after dropping one still held, so it starts with empty
        // input.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        showPayDialog();
    }

    private void showPayDialog() {
        // The listener closes the dialog on forgot or cancel. It forwards a password only when it
        // has at least six characters; shorter input shows a toast and leaves the dialog open.
        payDialog = new ViewDialog(this, PayPasswordView.create("", this, new PayPasswordView.PayPasswordListener() {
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
            public void onInputFinish(String s) {
                if (s.length() < 6) {
                    UiUtils.showToast("请输入6位支付密码");
                    return;
                }
                ((InterviewPresenter) presenter).searchByDate(s);
            }
        }).getContentView());
    }

    @Override
    public void showResult(String s) {
        MsgBeanInt msgBean = GsonHelper.fromJson(s, MsgBeanInt.class);
        // On success the broadcast carries the new 豆 balance under "num" and the screen closes.
        // Any other status shows the server text and passes the status to handleLogoutStatus.
        if (msgBean.getResult_status() == 1) {
            //提交成功
            Intent intent = new Intent();
            intent.setAction("sign");
            intent.setAction("setpaybean");
            Bundle bundle = new Bundle();
            bundle.putInt("num", msgBean.getData());//红豆余额
            intent.putExtras(bundle);
            sendBroadcast(intent);
            finish();
        } else {
            UiUtils.showToast(msgBean.getResult_str());
            UserSession.handleLogoutStatus(this, msgBean.getResult_status() + "");
        }
    }

    @Override
    public void showHistory(String data) {

    }

    @Override
    public void showPending(String data) {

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
    public void onMessage(String s) {
        MsgBean msg = GsonHelper.fromJson(s, MsgBean.class);
        // The dialog is closed before the status is checked, so it also goes away when the
        // password step fails.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        if (msg.getResult_status() == 1) {
            // The returned data string is sent together with the count parsed from countStr, so
            // countStr must still hold digits at this point.
            String str = (String) msg.getData();
            ((InterviewPresenter) presenter).loadByNameAndStatus(str, Integer.valueOf(countStr));
        } else {
            UiUtils.showToast(msg.getResult_str());
            UserSession.handleLogoutStatus(this, msg.getResult_status() + "");
        }
    }

    @Override
    public void onReset() {
        // A network failure only shows a toast and leaves the dialog and the input as they are.
        UiUtils.showNetworkError();
    }
}
