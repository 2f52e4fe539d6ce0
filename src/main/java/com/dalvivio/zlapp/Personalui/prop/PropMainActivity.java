/*
 * Shows the prop shop: the user's two balances and a list of props that can be exchanged, put into
 * use or previewed. Each loadInfo reply arrives in showResult, which refreshes the balances, the
 * password flag and the propList that the adapter reads. An exchange takes two steps. The exchange
 * dialog's choice stores id and num in params and opens a pay-password dialog. The password goes
 * to sendVerifyCode, and showVerifyCode adds the returned hash_str to params and sends them
 * through updatePassword or updateProfile, as pendingAction selects.
 */
package com.dalvivio.zlapp.Personalui.prop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.Beans.ExchangeActivity;
import com.dalvivio.zlapp.Personalui.money.ForgetPayPassActivity;
import com.dalvivio.zlapp.Personalui.money.MoneyChargeActivity;
import com.dalvivio.zlapp.Personalui.prop.presenter.ProfilePresenter;
import com.dalvivio.zlapp.Personalui.prop.presenter.ProfileView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.bean.prop.DaojuListBean;
import com.dalvivio.zlapp.bean.prop.PropListBean;
import com.dalvivio.zlapp.custom.keunum.PayPasswordView;
import com.dalvivio.zlapp.custom.keunum.ViewDialog;
import com.dalvivio.zlapp.untils.DialogShow;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 道具商城
 */
public class PropMainActivity extends BaseAty1 implements ProfileView {
    /**
     * Bound together with the fields below by ButterKnife.bind in initViews.
     */
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.tv_surplus_bi)
    TextView tvSurplusBi;
    @BindView(R.id.tv_surplus_dou)
    TextView tvSurplusDou;
    @BindView(R.id.list_prop)
    ListView listProp;
    @BindView(R.id.activity_prop_main)
    LinearLayout activityPropMain;
    ImageView emptyImage;

    PropListAdapter adapter;
    /**
     * Shared with the adapter: showResult clears and refills this same instance, so assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<DaojuListBean> propList = new ArrayList<>();

    /**
     * Each call builds a fresh presenter through createPresenter.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    @Override
    public void initViews() {
        // Binding must come first, because topBack and setText use fields that stay null until
        // bound.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("道具商城");
        // Reused for every dialog this screen opens: set-password, exchange and image preview.
        dialogShow4 = new DialogShow(this);
    }

    private DialogShow dialogShow4;


    /**
     * Starts true, so exchanges open until showResult reports the server's flag; while it is
     * false, an exchange click opens the set-password dialog instead.
     */
    boolean passwordSet = true;

    public void showSharePopup() {

        dialogShow4.showPayPassDialog(new DialogShow.PayPassCallback() {
            @Override
            public void onPayPassSet(int resultCode) {
                // Result code 1 marks the password as set, so the next exchange click opens the
                // exchange dialog. Any other code shows a toast and leaves passwordSet unchanged.
                if (resultCode == 1) {
                    passwordSet = true;
                } else {
                    UiUtils.showToast("设置失败");
                }
            }
        });

    }


    @Override
    protected void onResume() {
        // Reloads each time the screen returns to the foreground, so balances changed in the
        // recharge or exchange screens started from here are shown.
        super.onResume();
        ((ProfilePresenter) presenter).loadInfo();
    }

    @Override
    public void initData() {
        adapter = new PropListAdapter(this, propList);
        listProp.setAdapter(adapter);

        adapter.setItemListener(new PropListAdapter.PropActionListener() {

            @Override
            public void onExchangeClick(final DaojuListBean bean) {
                if (!passwordSet) {
                    showSharePopup();
                    return;
                }
                // Passes the balances from the last successful showResult; both are 0 until a load
                // succeeds.
                dialogShow4.showPropExchangeDialog(jifenBalance, zlbBalance, bean, new DialogShow.PropExchangeCallback() {
                    @Override
                    public void onPropExchanged(int type, int option, int i, int temNum) {
                        // type 0 reports a data error, and type 1 opens recharge (option 1) or the
                        // exchange screen with the zlb balance (option 2). Type 2 starts a paid
                        // exchange. For example, type 2, option 2, i 5, temNum 3 sets
                        // pendingAction 2 and params id "5", num "3", and the request later goes
                        // to updateProfile.
                        switch (type) {
                            case 0:
                                UiUtils.showToast("抱歉，数据异常");
                                break;
                            case 1:
                                switch (option) {
                                    case 1:
                                        startActivitySafe(new Intent(PropMainActivity.this, MoneyChargeActivity.class));
                                        break;
                                    case 2:
                                        Intent intent = new Intent(PropMainActivity.this, ExchangeActivity.class);
                                        intent.putExtra("num", zlbBalance);
                                        startActivitySafe(intent);
                                        break;
                                }
                                break;
                            case 2:
                                switch (option) {
                                    case 1:
                                        // Clearing first means the request carries only these keys
                                        // plus the hash_str added later.
                                        params.clear();
                                        params.put("id", i + "");
                                        params.put("num", temNum + "");
                                        // togglePayDialog closes a dialog still referenced and
                                        // builds a fresh one for the following show().
                                        togglePayDialog();
                                        // Read in showVerifyCode to pick which presenter call
                                        // receives params.
                                        pendingAction = 1;
                                        payDialog.show();
                                        break;
                                    case 2:
                                        pendingAction = 2;
                                        params.put("id", i + "");
                                        params.put("num", temNum + "");
                                        togglePayDialog();
                                        payDialog.show();
                                        break;
                                }

                                break;


                        }

                    }
                });
            }

            @Override
            public void onUseClick(DaojuListBean bean) {
                // Sends only the prop id, as a string.
                HashMap map = new HashMap();
                map.put("id", bean.getId() + "");

                ((ProfilePresenter) presenter).updateSettings(map);
            }

            @Override
            public void onLookClick(DaojuListBean bean) {
                // Opens the preview using the item's p_view value.
                dialogShow4.showImageLookDialog(bean.getP_view());
            }
        });
        listProp.setAdapter(adapter);
        ((ProfilePresenter) presenter).loadInfo();
    }

    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prop_main;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Value 1 sends params to updatePassword and 2 to updateProfile after verification; any other
     * value sends nothing.
     */
    int pendingAction;
    ViewDialog payDialog;
    PayPasswordView payPasswordView;

    /**
     * A dialog still referenced is closed and dropped, then a new one is built (not shown).
     */
    private void togglePayDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        showPayPasswordDialog();
    }

    /**
     * Builds a new password view and wraps it in a new ViewDialog stored in payDialog; callers
     * show it. Forget and cancel dismiss that dialog and clear the field, so the next toggle
     * builds a fresh one.
     */
    private void showPayPasswordDialog() {
        payPasswordView = new PayPasswordView("", this,
                new PayPasswordView.PayPasswordListener() {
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
                    public void onPasswordEntered(String password) {
                        // Input shorter than six characters gets a toast and keeps the dialog
                        // open; a longer one goes to the presenter, whose answer arrives in
                        // showVerifyCode.
                        if (password.length() < 6) {
                            UiUtils.showToast("请输入6位支付密码");
                            return;
                        }
                        ((ProfilePresenter) presenter).sendVerifyCode(password);
                    }
                });
        payDialog = new ViewDialog(this, payPasswordView.getView());
    }

    int zlbBalance;
    int jifenBalance;

    @Override
    public void showResult(String json) {
        // Status 1 means success; any other status shows the server message and passes the status
        // to UserSession.handleLogoutStatus.
        PropListBean resultBean = GsonHelper.fromJson(json, PropListBean.class);
        if (resultBean.getResult_status() == 1) {
            // Clearing and refilling keeps the list instance the adapter holds.
            propList.clear();
            tvSurplusBi.setText("剩余直聊币:" + resultBean.getData().getZlb());
            zlbBalance = resultBean.getData().getZlb();
            tvSurplusDou.setText("剩余直聊豆:" + resultBean.getData().getJifen());
            jifenBalance = resultBean.getData().getJifen();
            // passwordSet is taken from the server on every successful load.
            passwordSet = resultBean.getData().isSet_pass();
            propList.addAll(resultBean.getData().getDaoju_list());
        } else {
            UiUtils.showToast(resultBean.getResult_str());
            UserSession.handleLogoutStatus(this, resultBean.getResult_status() + "");
        }
        // Runs on both branches, so a failed load still redraws the list as it stands.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProfileUpdated(String json) {

        MsgBean resultBean = GsonHelper.fromJson(json, MsgBean.class);
        if (resultBean.getResult_status() == 1) {
            // Shows the reply's data in the 直聊豆 label, then reloads, and showResult overwrites
            // that label with the "剩余直聊豆:" text.
            String zlb = resultBean.getData().toString();
            tvSurplusDou.setText(zlb);
            ((ProfilePresenter) presenter).loadInfo();
        } else {
            UiUtils.showToast(resultBean.getResult_str());
            UserSession.handleLogoutStatus(this, resultBean.getResult_status() + "");
        }
    }

    /**
     * Request body for an exchange: id and num from the exchange dialog, plus hash_str added after
     * the password is verified.
     */
    HashMap<String, String> params = new HashMap<>();

    @Override
    public void showPasswordUpdated(String json) {
        MsgBean resultBean = GsonHelper.fromJson(json, MsgBean.class);
        if (resultBean.getResult_status() == 1) {
            String zlb = resultBean.getData().toString();
            // Shows the reply's data in the 直聊币 label until the reload in showResult overwrites
            // it.
            tvSurplusBi.setText(zlb);
            ((ProfilePresenter) presenter).loadInfo();
        } else {
            UiUtils.showToast(resultBean.getResult_str());
            UserSession.handleLogoutStatus(this, resultBean.getResult_status() + "");
        }
    }

    @Override
    public void showVerifyCode(String json) {
        MsgBean resultBean = GsonHelper.fromJson(json, MsgBean.class);
        if (resultBean.getResult_status() == 1) {
            // The data is cast to String, so a non-string value throws ClassCastException here.
            String hash_str = (String) resultBean.getData();
            params.put("hash_str", hash_str);
            // Closes the password dialog once the hash is stored, before the exchange request is
            // sent.
            if (payDialog != null) {
                payDialog.dismiss();
                payDialog = null;
                payPasswordView = null;
            }

            switch (pendingAction) {
                case 1:
                    ((ProfilePresenter) presenter).updatePassword(params);
                    break;
                case 2:
                    ((ProfilePresenter) presenter).updateProfile(params);
                    break;
                default:
                    if (payDialog != null) {
                        payDialog.dismiss();
                        payDialog = null;
                        payPasswordView = null;
                    }
                    break;
            }
        } else {
            // After a failed verification the entered digits are cleared and the dialog stays open
            // for another try.
            if (payPasswordView != null) {
                payPasswordView.clearInput();
            }
            UiUtils.showToast(resultBean.getResult_str());
            UserSession.handleLogoutStatus(this, resultBean.getResult_status() + "");
        }
    }

    @Override
    public void onRefresh() {
        // Shows the loading indicator; onLoad hides it.
        showLoading("");
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String msg) {
        MsgBean resultBean = GsonHelper.fromJson(msg, MsgBean.class);
        // Status 1 triggers a reload of balances and list; any other status shows a toast and goes
        // through logout handling.
        if (resultBean.getResult_status() == 1) {
            // 刷新网络数据
            ((ProfilePresenter) presenter).loadInfo();
        } else {
            UiUtils.showToast(resultBean.getResult_str());
            UserSession.handleLogoutStatus(this, resultBean.getResult_status() + "");
        }
    }
}
