/*
 * Shows the prop shop: two currency balances and a prop list, loaded by ProfilePresenter.loadInfo
 * in initData and on every resume and parsed in showResult. A purchase runs exchange dialog, then
 * pay-password dialog, then sendVerifyCode, then showVerifyCode. showVerifyCode stores the
 * returned hash_str in requestParams and calls updatePassword or updateProfile according to
 * pendingAction. The fields pendingAction, requestParams, payDialog and payPasswordView carry this
 * flow across callbacks, so the order exchange choice, password entry, verify reply must hold. The
 * success branches of showProfileUpdated, showPasswordUpdated and onMessage call loadInfo again to
 * refresh the screen.
 */
package com.dalvivio.zlapp.companyui.prop;

import android.content.Intent;
import android.os.Bundle;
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
import com.dalvivio.zlapp.Personalui.prop.PropListAdapter;
import com.dalvivio.zlapp.Personalui.prop.presenter.ProfilePresenter;
import com.dalvivio.zlapp.Personalui.prop.presenter.ProfileView;
import com.dalvivio.zlapp.base.AppConstants;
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

public class PropMainActivity extends BaseAty1 implements ProfileView {
    @BindView(R.id.tv_surplus_bi)
    TextView tvSurplusBi;
    @BindView(R.id.tv_surplus_dou)
    TextView tvSurplusDou;
    @BindView(R.id.list_prop)
    ListView listProp;

    ImageView propIcon;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.activity_prop_main)
    LinearLayout activityPropMain;


    PropListAdapter propAdapter;
    /**
     * Selects the call showVerifyCode makes after the password is verified: 1 calls
     * updatePassword, 2 calls updateProfile, and any other value, including the initial 0, calls
     * nothing. It is never reset, so a later verify reply reuses the last value set.
     */
    int pendingAction;
    ViewDialog payDialog;
    PayPasswordView payPasswordView;
    /**
     * Copied from the last successful showResult and passed to the exchange dialog; coinBalance is
     * also sent to ExchangeActivity as the extra num.
     */
    int coinBalance;
    int douBalance;
    private DialogShow dialogShow6;

    /**
     * The same list instance the adapter renders. showResult clears and refills it in place and
     * then calls notifyDataSetChanged, so the field must not be reassigned or the adapter would
     * keep showing the old list.
     */
    private List<DaojuListBean> propList = new ArrayList<>();
    /**
     * Starts true, so an exchange tap before the first load opens the exchange dialog. showResult
     * overwrites it from set_pass, and the set-password popup sets it to true on status 1.
     */
    boolean hasPayPassword = true;
    /**
     * Request body for the final purchase: id and num from the exchange dialog plus hash_str from
     * showVerifyCode. It is reused across purchases. Only the targetCurrency 1 path clears it
     * first, but put replaces the same three keys each time, so the contents end up the same.
     */
    HashMap<String, String> requestParams = new HashMap<>();

    /**
     * Delegates to newPresenter; the casts to ProfilePresenter throughout this class work because
     * newPresenter's return type keeps any override a ProfilePresenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding must come first, because topBack and setText use the bound views.
        ButterKnife.bind(this);

        topBack(baseTopLeftBtn);
        baseTopText1.setText("道具商城");
        // One DialogShow instance serves the pay-password, exchange and image-preview dialogs.
        dialogShow6 = new DialogShow(this);
    }

    /**
     * Opens the set-pay-password dialog. statusCode 1 marks the password as set, so the next
     * exchange tap goes straight to the exchange dialog; any other code shows a failure toast and
     * leaves the flag false.
     */
    public void showSharePopup() {
        dialogShow6.showPayPassDialog(new DialogShow.PayPassCallback() {
            @Override
            public void onPayPassSet(int statusCode) {
                if (statusCode == 1) {
                    hasPayPassword = true;
                } else {
                    UiUtils.showToast("设置失败");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Reloads on each resume, so balances and the list are fetched again after returning from
        // the charge, exchange or prop activities started here.
        super.onResume();
        ((ProfilePresenter) presenter).loadInfo();
    }

    @Override
    public void initData() {
        propAdapter = new PropListAdapter(this, propList);

        listProp.setAdapter(propAdapter);
        propAdapter.setItemListener(new PropListAdapter.PropActionListener() {
            @Override
            public void onExchangeClick(DaojuListBean daojuItem) {
                // Without a pay password, the exchange dialog is not shown and the user is sent to
                // set one first.
                if (!hasPayPassword) {
                    showSharePopup();
                    return;
                }


                dialogShow6.showPropExchangeDialog(douBalance, coinBalance, daojuItem, new DialogShow.PropExchangeCallback() {
                    @Override
                    public void onPropExchanged(int event, int targetCurrency, int propId, int quantity) {
                        // event 0 shows an error toast. Event 1 opens MoneyChargeActivity for
                        // targetCurrency 1 or ExchangeActivity with coinBalance for targetCurrency
                        // 2. Event 2 stores propId and quantity and opens the pay-password dialog.
                        // Other values fall through and do nothing.
                        switch (event) {
                            case 0:
                                UiUtils.showToast("抱歉，数据异常");
                                break;
                            case 1:
                                switch (targetCurrency) {
                                    case 1:
                                        startActivitySafe(new Intent(PropMainActivity.this, MoneyChargeActivity.class));
                                        break;
                                    case 2:
                                        Intent intent = new Intent(PropMainActivity.this, ExchangeActivity.class);
                                        intent.putExtra("num", coinBalance);
                                        startActivitySafe(intent);
                                        break;
                                }
                                break;
                            case 2:
                                switch (targetCurrency) {
                                    case 1:
                                        requestParams.clear();
                                        // Values are stored as strings, for example propId 7 and
                                        // quantity 3 become "7" and "3".
                                        requestParams.put("id", propId + "");
                                        requestParams.put("num", quantity + "");
                                        // togglePayDialog closes a dialog still referenced and
                                        // builds a fresh one for show() below.
                                        togglePayDialog();
                                        pendingAction = 1;
                                        if (payDialog != null) payDialog.show();
                                        break;
                                    case 2:
                                        pendingAction = 2;
                                        requestParams.put("id", propId + "");
                                        requestParams.put("num", quantity + "");
                                        togglePayDialog();
                                        if (payDialog != null) payDialog.show();
                                        break;
                                }
                                break;
                        }
                    }
                });
            }

            @Override
            public void onUseClick(DaojuListBean daojuItem) {
                // Only the prop id is handed to PropofAty, under the key id.
                Bundle bundle = new Bundle();
                bundle.putInt("id", daojuItem.getId());
                startActivityWithExtras(PropofAty.class, bundle);
            }

            @Override
            public void onLookClick(DaojuListBean daojuItem) {
                // Previews the prop's p_view image in a dialog.
                dialogShow6.showImageLookDialog(daojuItem.getP_view());
            }
        });
        listProp.setAdapter(propAdapter);

        ((ProfilePresenter) presenter).loadInfo(); //初始化
    }

    protected ProfilePresenter newPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_prop_main;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * A dialog still referenced is dismissed and dropped, then a new one is built (not shown).
     */
    private void togglePayDialog() {
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog = null;
        }
        showPayDialog();
    }

    /**
     * Builds the password view and its dialog without showing them; callers call show()
     * afterwards. The listener callbacks dismiss through the payDialog field, so they act on
     * whichever dialog the field holds when they fire.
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
                payDialog = null;

            }

            @Override
            public void onPasswordInput(String password) {
                // Input of 5 characters or fewer keeps the dialog open with a toast; only 6 or
                // more characters reach sendVerifyCode.
                if (password.length() < 6) {
                    UiUtils.showToast("请输入6位支付密码");
                    return;
                }
                ((ProfilePresenter) presenter).sendVerifyCode(password);
            }
        });

        // The dialog wraps the password view's layout. payPasswordView is kept so that
        // showVerifyCode can clear the entry on failure.
        payDialog = new ViewDialog(PropMainActivity.this, payPasswordView.getView());
    }



    @Override
    public void showResult(String msg) {
        // On result_status 1, replaces the list, both balances and the password flag. Any other
        // status shows result_str and passes the status as a string to
        // UserSession.handleLogoutStatus.
        PropListBean orderResp = GsonHelper.fromJson(msg, PropListBean.class);

        if (orderResp.getResult_status() == 1) {
            propList.clear();
            tvSurplusBi.setText("剩余" + AppConstants.chatName + "币:" + orderResp.getData().getZlb());
            // The right side uses unary plus, so this is a plain assignment of zlb.
            coinBalance = +orderResp.getData().getZlb();

            tvSurplusDou.setText("剩余" + AppConstants.chatName + "豆:" + orderResp.getData().getJifen());
            douBalance = +orderResp.getData().getJifen();

            hasPayPassword = orderResp.getData().isSet_pass();

            propList.addAll(orderResp.getData().getDaoju_list());
        } else {
            UiUtils.showToast(orderResp.getResult_str());
           UserSession.handleLogoutStatus(PropMainActivity.this, orderResp.getResult_status() + "");
        }
        // Runs in both branches, so on failure the unchanged list is redrawn.
        propAdapter.notifyDataSetChanged();
    }

    /**
     * On success, the dou label briefly shows data's text until loadInfo's reply reaches
     * showResult and rewrites it with the full balance text.
     */
    @Override
    public void showProfileUpdated(String msg) {
        MsgBean bean = GsonHelper.fromJson(msg, MsgBean.class);
        if (bean.getResult_status() == 1) {
            String updated = bean.getData().toString();
            tvSurplusDou.setText(updated);
            ((ProfilePresenter) presenter).loadInfo();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(PropMainActivity.this, bean.getResult_status() + "");
        }
    }

    /**
     * Same as showProfileUpdated but for the coin label.
     */
    @Override
    public void showPasswordUpdated(String msg) {
        MsgBean bean = GsonHelper.fromJson(msg, MsgBean.class);
        if (bean.getResult_status() == 1) {
            String updated = bean.getData().toString();
            tvSurplusBi.setText(updated);
            ((ProfilePresenter) presenter).loadInfo();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(PropMainActivity.this, bean.getResult_status() + "");

        }
    }

    /**
     * On success, closes the password dialog before the purchase call. That dismissal already
     * happens here, so the default branch finds payDialog null.
     */
    @Override
    public void showVerifyCode(String msg) {
        MsgBean bean = GsonHelper.fromJson(msg, MsgBean.class);
        if (bean.getResult_status() == 1) {
            // The cast requires data to be a String here, whereas the other handlers call
            // toString().
            String updated = (String) bean.getData();
            requestParams.put("hash_str", updated);
            if (payDialog != null) {
                payDialog.dismiss();
                payDialog = null;
                payPasswordView = null;
            }
            switch (pendingAction) {
                case 1:
                    ((ProfilePresenter) presenter).updatePassword(requestParams);
                    break;
                case 2:
                    ((ProfilePresenter) presenter).updateProfile(requestParams);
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
            // On failure the dialog stays open and its entry is cleared for another try.
            if (payPasswordView != null) {
                payPasswordView.clearPassword();
            }
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(PropMainActivity.this, bean.getResult_status() + "");

        }
    }

    /**
     * UiCallback hooks: onRefresh shows the loading indicator, onLoad hides it, and onReset does
     * nothing here.
     */
    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    /**
     * Generic reply handler: reloads on success; otherwise shows a toast and runs the
     * logout-status check.
     */
    @Override
    public void onMessage(String msg) {
        MsgBean bean = GsonHelper.fromJson(msg, MsgBean.class);
        if (bean.getResult_status() == 1) {
            ((ProfilePresenter) presenter).loadInfo();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(PropMainActivity.this, bean.getResult_status() + "");
        }
    }

}
