/*
 * Lets the user spend an account balance on coins: the balance is loaded on start, an entered
 * amount is checked against it, and a payment-password dialog gates the purchase. Control runs
 * through MoneyPresenter callbacks. onMessage fills the balance, and the next button compares the
 * amount with it. The password listener calls loadBankCard, and a successful showResult calls
 * loadPagedRecords with the password from its data and the amount. showMessage on success opens
 * CoinSuccessActivity. On any failure status the server text is toasted and
 * UserSession.handleLogoutStatus gets the status code. The tip popup leads to MoneyChargeActivity
 * when the balance is too small.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.MsgBeanInt;
import com.dalvivio.zlapp.custom.keunum.PayPasswordView;
import com.dalvivio.zlapp.custom.keunum.ViewDialog;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

public class CoinChargeActivity extends BaseAty1 implements MoneyView {
    
    private EditText amountInput;
    private TextView existCoinText, tipEmptyText;
    private ImageView clearButton;
    
    /**
     * Last balance read by onMessage; it stays 0 until that response arrives, so a tap on next
     * before then treats any positive amount as exceeding it.
     */
    private double balance;
    /**
     * Trimmed amount captured when next is tapped; showResult parses it with Integer.parseInt
     * after the password check, so it must still hold that value then.
     */
    private String inputAmount;
    /**
     * Built lazily by createTipPopup on the first shortfall and reused on later ones.
     */
    private PopupWindow tipPopup;
    
    
    
    
    @Override
    protected WeakReferenceHolder createPresenter() {
        // Construction goes through newPresenter so a subclass can supply a different presenter.
        return newPresenter();
    }
    
    
    
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.coin_charge);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        // Clicks from the layout, the tip popup and the pay dialog all route to onClick, which
        // dispatches on the view id.
        findViewById(R.id.btn_next_coin_charge).setOnClickListener(this);
        
    
        existCoinText = (TextView) findViewById(R.id.tv_exist_coin_charge);
        amountInput = (EditText) findViewById(R.id.et_count_coin_charge);
        tipEmptyText = (TextView) findViewById(R.id.tv_tip_empty_coin_charge);
        clearButton = (ImageView) findViewById(R.id.iv_del_count);
        clearButton.setOnClickListener(this);
    }
    
    
    
    @Override
    public void initData() {
        // 查询余额
        ((MoneyPresenter) presenter).loadAccountInfo();
        // 让清除图标跟随输入框
        Zlapp.getInstance().bindSearchText(amountInput, clearButton);
        // 过滤起始金额为0的情况
        amountInput.addTextChangedListener(new TextWatcher() {
    
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
            }
    
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
        
            }
    
            @Override
            public void afterTextChanged(Editable s) {
                // Clears a lone leading zero: typing "0" empties the field, and deleting the "1"
                // from "10" also leaves "0", which is cleared. The setText call fires this watcher
                // again with an empty string, which passes through untouched.
                String fristString = s.toString();
                if (s.toString().length() == 1 && fristString.equals("0")) {
                    amountInput.setText("");
                }
            }
        });
    }
    
    
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_charge;
    }
    
    
    
    @Override
    public void onRefresh() {
        // The loading indicator shown here is hidden again by onLoad.
        showLoading("");
    }
    
    
    
    @Override
    public void onLoad() {
        dismissLoading();
    }
    
    
    
    @Override
    public void showMessage(String msgBean) {
        MsgBeanInt bean = GsonHelper.fromJson(msgBean, MsgBeanInt.class);
        int status = bean.getResult_status();
        if (status == 1) {// 成功
            String s = String.valueOf(bean.getData());
            Intent intent = new Intent(CoinChargeActivity.this, CoinSuccessActivity.class);
            intent.putExtra("num", s);
            
            // String.valueOf and the concatenation give the same text for the data, so the saved
            // value matches the num extra.
            String[] split = {"tel_login", "zlbnum", bean.getData() + ""};
            SpUtils.save(split);
            
            startActivitySafe(intent);
            // Finishing removes the charge form, so leaving the success screen does not return to
            // it.
            finish();
        } else {
            Toast.makeText(CoinChargeActivity.this, bean.getResult_str(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }
    
    
    
    @Override
    public void showResult(String msgBean) {
        MsgBean bean = GsonHelper.fromJson(msgBean, MsgBean.class);
        int status = bean.getResult_status();
        // The pay dialog is closed on both outcomes; nulling it makes the next attempt build a
        // fresh one.
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        if (status == 1) {// 支付密码正确
            // On success the data carries the password to forward; with inputAmount "50" this
            // calls loadPagedRecords(password, 50).
            String payPassword = (String) bean.getData();
            ((MoneyPresenter) presenter).loadPagedRecords(payPassword,
                    Integer.parseInt(inputAmount));
        } else {
            Toast.makeText(CoinChargeActivity.this, bean.getResult_str(),
                    Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }
    
    
    
    @Override
    public void showRecords(String msgBean) {
    
    }
    
    
    
    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }
    
    
    
    @Override
    public void onMessage(String s) {
        MsgBean bean = GsonHelper.fromJson(s, MsgBean.class);
        int status = bean.getResult_status();
        if (status == 1) {
            balance = (double) bean.getData();
            existCoinText.setText(String.valueOf(balance));
            // Comparing in hundredths hides the tip only above 1: a balance of 1.0 gives 100, not
            // over 100, so the tip shows, while 1.5 gives 150 and hides it.
            if (balance * 100 > 100)
                tipEmptyText.setVisibility(View.GONE);
            else
                tipEmptyText.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, bean.getResult_str(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }
    
    
    
    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter();
    }
    
    
    
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_next_coin_charge:
                inputAmount = amountInput.getText().toString().trim();
                if (inputAmount.length() == 0) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    // Both sides are scaled by 100 before comparing; input "12.5" against a
                    // balance of 12 gives 1250 > 1200, so the top-up tip is shown instead of the
                    // pay dialog.
                    if (Double.valueOf(inputAmount) * 100 > balance * 100) {
                        showTipPopup();
                        // The popup is MATCH_PARENT in both directions, so anchoring it at 0,0
                        // covers the window.
                        tipPopup.showAtLocation(tipEmptyText, Gravity.NO_GRAVITY, 0, 0);
                    } else {
                        showPayDialog();
                        payDialog.show();
                    }
                }
                break;
            case R.id.btn_charge:
                // btn_charge exists only in the tip popup, which createTipPopup has built before
                // it can be tapped.
                tipPopup.dismiss();
                intent = new Intent(CoinChargeActivity.this, MoneyChargeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_close:
                // iv_close dismisses whichever of the popup and the pay dialog is open; payDialog
                // is cleared so the next attempt builds a new one.
                if (tipPopup != null) {
                    tipPopup.dismiss();
                }
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                payDialog = null;
                break;
            case R.id.iv_del_count:
                amountInput.setText("");
                break;
            case R.id.tv_forgot:
                intent = new Intent(CoinChargeActivity.this, ModifyPayPassActivity.class);
                intent.putExtra("paypass", 1115);
                startActivitySafe(intent);
                break;
            case R.id.ll_back_blue:
                finish();
                break;
            default:
                break;
        }
    }
    
    
    
    /**
     * An existing popup is only dismissed, not rebuilt, so the caller can show it again; the first
     * call creates it.
     */
    private void showTipPopup() {
        if (tipPopup != null) {
            tipPopup.dismiss();
        } else {
            createTipPopup();
        }
    }
    
    
    
    /**
     * Null whenever no pay dialog is active: set by createPayDialog and cleared by cancel,
     * forget-password, iv_close and showResult.
     */
    ViewDialog payDialog;
    
    /**
     * A dialog still held is dropped and a fresh one created, so the following show() always has
     * a dialog.
     */
    private void showPayDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
        createPayDialog();
    }
    
    
    
    private void createPayDialog() {
        // The dialog wraps the content view of a PayPasswordView whose listener drives the
        // password step.
        payDialog = new ViewDialog(CoinChargeActivity.this,
                PayPasswordView.create("", this, new PayPasswordView.PayPasswordListener() {
                    @Override
                    public void onPasswordComplete(String payPassword) {
                        // Fewer than six characters is rejected with a toast; six or more go to
                        // loadBankCard for checking.
                        if (payPassword.length() < 6) {
                            Toast.makeText(CoinChargeActivity.this, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
                        } else {
                            ((MoneyPresenter) presenter).loadBankCard(payPassword);
                        }
                    }
                    
                    
                    
                    @Override
                    public void onCancel() {
                        payDialog.dismiss();
                        payDialog = null;
                    }
                    
                    
                    
                    @Override
                    public void onForgetPassword() {
                        payDialog.dismiss();
                        payDialog = null;
                        
                        // This path opens ForgetPayPassActivity, while the tv_forgot click opens
                        // ModifyPayPassActivity with the extra 1115.
                        startActivityPlain(ForgetPayPassActivity.class);
                    }
                }).getContentView()
        );
    }
    
    
    
    private void createTipPopup() {
    
        // Inflated with no parent; the true flag makes the popup focusable.
        View popView = getLayoutInflater().inflate(R.layout.tip_coin_charge, null, false);
        tipPopup = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
    
        // set popup view
        popView.findViewById(R.id.btn_charge).setOnClickListener(this);
        // Both popup buttons reuse this activity's onClick.
        popView.findViewById(R.id.iv_close).setOnClickListener(this);
    }
    
}
