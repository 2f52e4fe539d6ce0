package com.dalvivio.zlapp.Personalui.tuiguang;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.payorder.AliOrderBean;
import com.dalvivio.zlapp.bean.payorder.WechatPayOrderBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

/**
 * Tops up the ad balance: an amount, Alipay or WeChat, then the order is checked with the server
 * once the payment app reports back. Opened from the ad home (TgmessageAty) and from the daily
 * budget screen (TgmrysAty); returns RESULT_OK after a checked top-up.
 */
public class TgczmoneyAty extends BaseAty1 implements MessageView2 {
    private EditText amountEdit;
    private RelativeLayout wechatLayout;
    private RelativeLayout aliLayout;
    private ImageView wechatIcon;
    private ImageView aliIcon;
    /** The order the last payment belongs to; the server checks it after payment. */
    private String orderId;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new TuiGuangPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_charge;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("推广充值");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.btn_next_charge).setOnClickListener(this);
        aliIcon = (ImageView) findViewById(R.id.iv_ali);
        wechatIcon = (ImageView) findViewById(R.id.iv_wechat);
        amountEdit = (EditText) findViewById(R.id.et_num_charge);
        aliLayout = (RelativeLayout) findViewById(R.id.rl_ali_charge);
        aliLayout.setOnClickListener(this);
        aliLayout.setSelected(true);
        wechatLayout = (RelativeLayout) findViewById(R.id.rl_wechat_charge);
        wechatLayout.setOnClickListener(this);
        Zlapp.getInstance().bindSearchText(amountEdit, findViewById(R.id.iv_del_count));
    }

    @Override
    public void initData() {
        registerWxPay();
        setPayCallback(new PayCallback() {
            @Override
            public void onPaySuccess() {
                ((TuiGuangPresenter) presenter).loadByName(orderId);
            }

            @Override
            public void onAlipaySuccess() {
                ((TuiGuangPresenter) presenter).loadByName(orderId);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.btn_next_charge:
                String amountStr = amountEdit.getText().toString().trim();
                if (TextUtils.isEmpty(amountStr)) {
                    UiUtils.showToast("请输入充值金额");
                    return;
                }
                double amount;
                try {
                    amount = Double.valueOf(amountStr);
                } catch (NumberFormatException e) {
                    UiUtils.showToast("请输入充值金额");
                    return;
                }
                if (aliLayout.isSelected()) {
                    ((TuiGuangPresenter) presenter).submitAmount(amount);
                } else {
                    ((TuiGuangPresenter) presenter).loadByAmount(amount);
                }
                break;
            case R.id.rl_ali_charge:
                aliLayout.setSelected(true);
                wechatLayout.setSelected(false);
                aliIcon.setVisibility(View.VISIBLE);
                wechatIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_wechat_charge:
                aliLayout.setSelected(false);
                wechatLayout.setSelected(true);
                wechatIcon.setVisibility(View.VISIBLE);
                aliIcon.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /** The WeChat order (rechargeAdWeixin). */
    @Override
    public void showResult(String msg) {
        WechatPayOrderBean bean = GsonHelper.fromJson(msg, WechatPayOrderBean.class);
        if (bean.getResultStatus() == 1) {
            orderId = bean.getData().getOrderId();
            if (bean.getData().getHashStr() != null) {
                payWithWechat(bean.getData().getHashStr());
            }
        } else {
            UiUtils.showToast(bean.getResultStr());
            UserSession.handleLogoutStatus(this, bean.getResultStatus() + "");
        }
    }

    /** The Alipay order (rechargeAdAlipay). */
    @Override
    public void showList(String msg) {
        AliOrderBean bean = GsonHelper.fromJson(msg, AliOrderBean.class);
        if (bean.getResultStatus() == 1) {
            orderId = bean.getData().getOrderId();
            payWithAlipay(bean.getData().getHashStr(), this);
        } else {
            UiUtils.showToast(bean.getResultStr());
            UserSession.handleLogoutStatus(this, bean.getResultStatus() + "");
        }
    }

    @Override
    public void showDetail(String detail) {

    }

    /** The order check (checkAdOrder). */
    @Override
    public void onMessage(String msg) {
        MsgBean bean = GsonHelper.fromJson(msg, MsgBean.class);
        if (bean.getResult_status() == 1) {
            UiUtils.showToast("充值成功");
            setResult(RESULT_OK);
            finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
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

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    protected void onDestroy() {
        if (wxPayReceiver != null) {
            unregisterReceiver(wxPayReceiver);
        }
        super.onDestroy();
    }
}
