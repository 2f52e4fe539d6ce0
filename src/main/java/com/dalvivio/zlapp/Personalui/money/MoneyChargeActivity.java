/*
 * Collects a recharge amount, lets the user pick Alipay (selected by default) or WeChat, and runs
 * the payment round trip through MoneyPresenter. Submitting calls submitRecharge for Alipay or
 * submitAmount for WeChat, and the presenter answers through showMessage or showResult. Each of
 * those stores orderId and hands the signed order to the matching SDK. A successful payment
 * triggers loadMoneyDetail(orderId); for Alipay that is status 9000 in the handler, for WeChat a
 * wechatpay_action broadcast. onMessage then writes the new balance into the session and opens
 * MoneySuccessActivity, so the order reply must arrive before the payment result is checked.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.bean.payorder.AliOrderBean;
import com.dalvivio.zlapp.bean.payorder.HashStrBean;
import com.dalvivio.zlapp.bean.payorder.VerifyOrderBean;
import com.dalvivio.zlapp.bean.payorder.WechatPayOrderBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

//充值页面
public class MoneyChargeActivity extends BaseAty1 implements MoneyView {
    private EditText amountEdit;
    /**
     * Last submitted amount, parsed from the trimmed input when the pay button is pressed.
     */
    private double amount;
    private RelativeLayout wechatLayout;
    private RelativeLayout aliLayout;
    private ImageView wechatIcon;
    private ImageView aliIcon;
    private ImageView deleteIcon;
    /**
     * Signed Alipay order string from the server, passed unchanged to PayTask.payV2.
     */
    private String aliOrderStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_money_charge;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.charge);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.btn_next_charge).setOnClickListener(this);
        aliIcon = findViewById(R.id.iv_ali);
        wechatIcon = findViewById(R.id.iv_wechat);
        amountEdit = findViewById(R.id.et_num_charge);
        aliLayout = findViewById(R.id.rl_ali_charge);
        aliLayout.setOnClickListener(this);
        // Alipay starts selected, so a submit without touching either row pays through Alipay; the
        // icons' starting visibility comes from the layout.
        aliLayout.setSelected(true);
        wechatLayout = findViewById(R.id.rl_wechat_charge);
        wechatLayout.setOnClickListener(this);
        deleteIcon = findViewById(R.id.iv_del_count);
        deleteIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //向微信注册app
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "your_wechat_app_id");
        // The WeChat SDK needs the app id registered before a PayReq can be sent; startWechatPay
        // builds its own IWXAPI with the same id.
        iwxapi.registerApp("your_wechat_app_id");
        //注册广播接收者
        IntentFilter intentFilter = new IntentFilter();
        // Must match the action string checked in WechatPayReceiver.onReceive.
        intentFilter.addAction("wechatpay_action");
        receiver = new WechatPayReceiver();
        // Unregistered in onDestroy, which ties the receiver to the activity's lifetime.
        registerReceiver(receiver, intentFilter);

        Zlapp.getInstance();
        Zlapp.getInstance().bindSearchText(amountEdit,deleteIcon);

        //弹出数字输入键盘
        amountEdit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER|android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // Limits input to two decimal places: returning null accepts the typed text, returning an
        // empty string drops it, and any other return replaces it.
        amountEdit.setFilters(new InputFilter[] {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // A dot typed into an empty field becomes "0.", so the amount never starts with a
                // bare dot.
                if (charSequence.equals(".") && spanned.toString().length() == 0) {
                    return "0.";
                }
                if (spanned.toString().contains(".")) {
                    int dotPos = spanned.toString().indexOf(".");
                    String dtoStr = spanned.toString().substring(dotPos);
                    // dtoStr includes the dot, so length 3 means two decimals are already present;
                    // for "12.34" it is ".34" and any further typed text is dropped, wherever the
                    // cursor is.
                    if (dtoStr.length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString();
                int len = editable.toString().length();
                // setText re-enters this watcher, but the new text no longer starts with a dot or
                // equals "00", so the recursion ends after one pass; for example ".5" becomes
                // "0.5".
                if(str.startsWith(".")){
                    amountEdit.setText("0" + str);
                }

                //第一次输入0，再输入一个0时
                if(len == 2 && str.equals("00")) {
                    amountEdit.setText("0");
                }
            }
        });
    }

    protected MoneyPresenter newPresenter() {
        return new MoneyPresenter();
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.btn_next_charge:
                //去支付
                String amountStr = amountEdit.getText().toString().trim();
                // Only empty input is rejected here; a zero amount is passed on to the presenter
                // unchanged.
                if (TextUtils.isEmpty(amountStr)) {
                    Toast.makeText(this, "请输入充值金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                amount = Double.valueOf(amountStr);
                // Row selection state, toggled by the two layout clicks below, decides which
                // presenter call builds the order.
                if (aliLayout.isSelected()) {
                    //支付宝支付
                    ((MoneyPresenter) presenter).submitRecharge(amount);
                } else {
                    //微信支付
                    ((MoneyPresenter) presenter).submitAmount(amount);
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
            case R.id.iv_del_count:
                amountEdit.setText("");
                break;
            default:
                break;
        }
    }

    //支付宝
    public void startAliPay(final String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread and
        // hands its result map to the main-thread handler as message 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask pay = new PayTask(MoneyChargeActivity.this);
                Map<String, String> result = pay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity, letting
     * the background pay thread hand results back to the UI.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            HashMap<String, String> map = (HashMap<String, String>) message.obj;
            // In the Alipay SDK resultStatus "9000" means the payment succeeded; only then is the
            // order checked with the server, and other statuses leave the screen as it is.
            if (map.get("resultStatus").equals("9000")) {
                ((MoneyPresenter) presenter).loadMoneyDetail(orderId);
            }
        }
    };


    //微信
    public void startWechatPay(HashStrBean hashStrBean) {
        // Copies the server-signed fields into a PayReq and sends it to the WeChat app; no result
        // comes back here, the outcome arrives through the wechatpay_action broadcast.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "your_wechat_app_id");
        PayReq payReq = new PayReq();
        payReq.appId = hashStrBean.getAppid();
        payReq.partnerId = hashStrBean.getPartnerid();
        payReq.prepayId = hashStrBean.getPrepayid();
        payReq.packageValue = hashStrBean.getPackageX();
        payReq.nonceStr = hashStrBean.getNoncestr();
        payReq.timeStamp = hashStrBean.getTimestamp();
        payReq.sign = hashStrBean.getSign();
        api.sendReq(payReq);
    }


    @Override
    public void showResult(String msg) {
        WechatPayOrderBean bean = GsonHelper.fromJson(msg, WechatPayOrderBean.class);
        // resultStatus 1 means the server created the WeChat order; orderId is saved for the later
        // verification call, and a missing hashStr leaves the payment unstarted.
        if (bean.getResultStatus() == 1) {
            this.orderId = bean.getData().getOrderId();
            HashStrBean hashStrBean = bean.getData().getHashStr();
            if (hashStrBean != null) {
                startWechatPay(hashStrBean);
            }
        } else {
            Toast.makeText(this, bean.getResultStr(), Toast.LENGTH_SHORT).show();
            // Other statuses show the server's message and pass the status code, as text, to
            // UserSession.handleLogoutStatus.
            UserSession.handleLogoutStatus(this, bean.getResultStatus()+"");
        }
    }

    @Override
    public void showMessage(String msg) {
        AliOrderBean bean = GsonHelper.fromJson(msg, AliOrderBean.class);
        if (bean.getResultStatus() == 1) {
            // Both values are set before startAliPay so the handler's verification call sees this
            // order's id.
            this.aliOrderStr = bean.getData().getHashStr();
            this.orderId = bean.getData().getOrderId();
            //去支付
            startAliPay(aliOrderStr);
        } else {
            Toast.makeText(this, bean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this, bean.getResultStatus()+"");
        }
    }

    @Override
    public void showRecords(String msg) {

    }

    @Override
    public void onRefresh() {
        // onRefresh and onLoad bracket a presenter request by showing and hiding the loading
        // dialog.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String msg) {
        VerifyOrderBean bean = GsonHelper.fromJson(msg, VerifyOrderBean.class);
        // On a verified order the cached tel_login user is read, its jine replaced with userJine
        // from the reply, and written back as JSON so other screens read the new balance.
        if (bean.getResultStatus() == 1) {
            //刷新用户数据
            Gson gson = new Gson();
            UInfoBean uInfo = UserSession.getBeanValue("tel_login", UInfoBean.class);
            uInfo.setJine(bean.getData().getUserJine());
            UserSession.setTelLogin(gson.toJson(uInfo));
            //跳转到充值成功页面
            Intent intent = new Intent(this, MoneySuccessActivity.class);
            // The recharged amount travels as a string extra named num, which MoneySuccessActivity
            // reads back; finish() removes this screen so back does not return to it.
            intent.putExtra("num", bean.getData().getJine()+"");
            startActivitySafe(intent);
            finish();
        } else {
            Toast.makeText(this, bean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this, bean.getResultStatus()+"");
        }
    }

    @Override
    public void onReset() {
        // A network failure only shows an error; the entered amount and payment choice stay.
        UiUtils.showNetworkError();
    }

    /**
     * Kept so onDestroy can unregister it.
     */
    private WechatPayReceiver receiver;
    /**
     * Id from the latest order reply; both payment paths verify against it.
     */
    private String orderId;

    class WechatPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Verifies the stored order whenever a broadcast with this action arrives; nothing
            // else in the intent is read.
            if ("wechatpay_action".equals(intent.getAction())) {
                ((MoneyPresenter) presenter).loadMoneyDetail(orderId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData registered the receiver.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
