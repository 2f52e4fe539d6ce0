/*
 * Lists purchasable packages from the server in a grid and runs their purchase through two sliding
 * bottom panels. initViews asks the CurrencyPresenter for all packages, and showAll fills the grid
 * and wires every click listener. Tapping a package stores it in selectedBean and opens the order
 * panel. czText holds the chosen payment method, which the method picker and the pay button both
 * read. The pay button sends the package id to loadByOffset for WeChat or loadByLimit for Alipay,
 * and a successful verification in showTag broadcasts, opens CzsucessAty and closes this screen.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.curr.CzCurrBean;
import com.dalvivio.zlapp.bean.payorder.AliOrderBean;
import com.dalvivio.zlapp.bean.payorder.HashStrBean;
import com.dalvivio.zlapp.bean.payorder.VerifyOrderBean;
import com.dalvivio.zlapp.bean.payorder.WechatPayOrderBean;
import com.dalvivio.zlapp.companyui.frament.curriculum.CurrencyAdapter;
import com.dalvivio.zlapp.companyui.frament.curriculum.CzsucessAty;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyPresenter;
import com.dalvivio.zlapp.companyui.frament.curriculum.presenter.CurrencyView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the CurrencyView for its presenter; of the view callbacks only showAll, showOffset,
 * showLimit and showTag do work, and the other eight are empty.
 */
public class GmCurrAty extends BaseAty1 implements CurrencyView {

    /**
     * These fields are package-private so GmCurrAty_ViewBinding can assign them; they stay null
     * until ButterKnife.bind runs in initViews.
     */
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.llt_close)
    LinearLayout lltClose;
    @BindView(R.id.cz_textview)
    TextView czTextview;
    @BindView(R.id.cz_text)
    TextView czText;
    @BindView(R.id.llt_select)
    LinearLayout lltSelect;
    @BindView(R.id.tc_tgcz)
    TextView tcTgcz;
    @BindView(R.id.bottom_llt_gm)
    LinearLayout bottomLltGm;
    @BindView(R.id.llt_close1)
    LinearLayout lltClose1;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.llt_wx)
    LinearLayout lltWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.llt_zfb)
    LinearLayout lltZfb;
    @BindView(R.id.bottom_llt_select)
    LinearLayout bottomLltSelect;
    @BindView(R.id.bottom_lltcz)
    LinearLayout bottomLltcz;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Filled from the latest successful order response; payHashStr is set only on the Alipay path,
     * while orderId is overwritten by whichever of showOffset or showLimit answered last.
     */
    private String payHashStr, orderId;
    /**
     * Backs the grid adapter; showAll clears and refills this same list, so a grid position
     * indexes straight into it.
     */
    List<CzCurrBean.DataBean> beanList = new ArrayList<>();
    /**
     * The package picked in the grid, or null when none is picked; the pay button ignores taps
     * while it is null, and both close actions reset it to null.
     */
    CzCurrBean.DataBean selectedBean;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gmcurraty;
    }

    /**
     * Binds the views first, since everything after it touches bound fields, then sets up the
     * title bar and its detail link, and finally calls loadAll, whose answer arrives in showAll
     * where the rest of the screen is wired.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        ScreenUtils.setStatusBarDark(currentActivity, true);
        Zlapp.getInstance().addTempActivity(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("购买简历");
        baseTopText2.setText("明细");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(CurrMessageDAty.class);
            }
        });
        ((CurrencyPresenter) presenter).loadAll();

    }


    @Override
    public void initData() {

    }

    /**
     * Protected factory, so a subclass can supply its own CurrencyPresenter through
     * createPresenter.
     */
    protected CurrencyPresenter newPresenter() {
        return new CurrencyPresenter();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void showResult(String backStr) {
    }

    @Override
    public void showCode(String backStr) {
    }

    @Override
    public void showAll(String backStr) {
        CzCurrBean bean = GsonHelper.fromJson(backStr, CzCurrBean.class);
        // Status 1 means success; any other status shows the server's message and passes the
        // status as text, for example 2 becomes "2", to UserSession.handleLogoutStatus.
        if (bean.getResult_status() == 1) {
            beanList.clear();
            beanList.addAll(bean.getData());
            // A new adapter is built on each successful load, and the setters below replace the
            // earlier listeners rather than adding more.
            CurrencyAdapter currencyAdapter = new CurrencyAdapter(this, beanList);
            gridview.setAdapter(currencyAdapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The position indexes beanList directly because the adapter was built on
                        // this same list.
                        selectedBean = beanList.get(position);
                        // For example, a package with g_num 10 and g_price 50 shows "10份简历" here
                        // and "￥50" below.
                        czTextview.setText(selectedBean.getG_num() + "份简历");
                        tvMoney.setText("￥" + selectedBean.getG_price());
                        // Net result of these four calls: the order panel and bottomLltGm are
                        // shown, and bottomLltSelect ends hidden.
                        bottomLltSelect.setVisibility(View.VISIBLE);
                        bottomLltGm.setVisibility(View.VISIBLE);
                        bottomLltSelect.setVisibility(View.GONE);
                        bottomLltcz.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                }
            });
            tcTgcz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedBean == null) {
                        return;
                    }
                    // czText is the payment-method state here; a label other than the two checked
                    // ones sends no request at all.
                    if ("微信".equals(czText.getText().toString())) {
                        ((CurrencyPresenter) presenter).loadByOffset(selectedBean.getId());
                    } else if ("支付宝".equals(czText.getText().toString())) {
                        ((CurrencyPresenter) presenter).loadByLimit(selectedBean.getId());
                    }
                }
            });

            // Marks the current method with its icon, where any label but 微信 marks ivZfb, then
            // slides the method panel in.
            lltSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //选择支付方式面板打开
                    if ("微信".equals(czText.getText().toString())) {
                        ivWx.setVisibility(View.VISIBLE);
                        ivZfb.setVisibility(View.GONE);
                    } else {
                        ivWx.setVisibility(View.GONE);
                        ivZfb.setVisibility(View.VISIBLE);
                    }
                    switchPayPanel(true);
                }
            });
            //点击关闭购买简历面板
            bottomLltcz.setOnClickListener(this);
            //点击选择支付方式:支付宝
            lltZfb.setOnClickListener(this);
            //点击选择支付方式:微信
            lltWx.setOnClickListener(this);
            //点击关闭购买简历面板
            lltClose.setOnClickListener(this);
            //点击关闭选择支付方式面板
            lltClose1.setOnClickListener(this);
            // These two panels are registered with this activity but have no case in onClick, so a
            // tap on them does nothing there.
            bottomLltGm.setOnClickListener(this);
            bottomLltSelect.setOnClickListener(this);

            // Start state for the panels: bottomLltGm shown, bottomLltSelect hidden.
            bottomLltSelect.setVisibility(View.VISIBLE);
            bottomLltGm.setVisibility(View.VISIBLE);
            bottomLltSelect.setVisibility(View.GONE);
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this,bean.getResult_status()+"");

        }
    }

    @Override
    public void onMessage(String backStr) {

    }

    @Override
    public void showPosition(String backStr) {

    }

    @Override
    public void showList(String backStr) {

    }

    /**
     * Response to loadByOffset, the WeChat branch. orderId is stored before paying, and payment
     * starts only when a hash object is present; a null one is ignored silently.
     */
    @Override
    public void showOffset(String backStr) {
        WechatPayOrderBean wechatPayOrderBean = GsonHelper.fromJson(backStr, WechatPayOrderBean.class);
        if (wechatPayOrderBean.getResultStatus() == 1) {
            orderId = wechatPayOrderBean.getData().getOrderId();
            HashStrBean wxBean = wechatPayOrderBean.getData().getHashStr();
            if (wxBean != null)
                payWithWechat(wxBean);
        } else {
            // On failure the server's text is shown, and the numeric status is handed on as a
            // string the same way as in showAll.
            Toast.makeText(this, wechatPayOrderBean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this,wechatPayOrderBean.getResultStatus()+"");
        }
    }

    /**
     * Response to loadByLimit, the Alipay branch. The hash string goes unchanged to payWithAlipay,
     * and orderId is kept for the later check.
     */
    @Override
    public void showLimit(String backStr) {
        AliOrderBean aliOrderBean = GsonHelper.fromJson(backStr, AliOrderBean.class);
        if (aliOrderBean.getResultStatus() == 1) {
            payHashStr = aliOrderBean.getData().getHashStr();
            orderId = aliOrderBean.getData().getOrderId();
            payWithAlipay(payHashStr, this);
        } else {
            Toast.makeText(this, aliOrderBean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this,aliOrderBean.getResultStatus()+"");
        }
    }

    /**
     * Handles the verification result: on status 1 it broadcasts action "ckdhnum", resets the
     * panels, passes the whole VerifyOrderBean to CzsucessAty and finishes, so back from there
     * does not return to this screen.
     */
    @Override
    public void showTag(String backStr) {
        VerifyOrderBean verifyOrderBean = GsonHelper.fromJson(backStr, VerifyOrderBean.class);
        if (verifyOrderBean.getResultStatus() == 1) {
            Intent intent = new Intent();

            intent.setAction("ckdhnum");
            sendBroadcast(intent);
            bottomLltcz.setVisibility(View.GONE);
            bottomLltGm.setVisibility(View.VISIBLE);
            bottomLltSelect.setVisibility(View.GONE);
            Intent intent1 = new Intent(this, CzsucessAty.class);
            intent1.putExtra("bean", verifyOrderBean);
            startActivitySafe(intent1);
            finish();
        } else {
            Toast.makeText(this, verifyOrderBean.getResultStr(), Toast.LENGTH_SHORT).show();
            UserSession.handleLogoutStatus(this,verifyOrderBean.getResultStatus()+"");
        }
    }

    /**
     * true slides bottomLltGm out to the left and bottomLltSelect in from the right, and false
     * does the reverse. Visibility is swapped only in the end listeners of the two out animations,
     * so the panels keep their old state until the slide finishes. The four animations are loaded
     * fresh on each call.
     */
    public void switchPayPanel(boolean isToLeft) {
        Animation anim_left_out = AnimationUtils.loadAnimation(this, R.anim.anim_left_out);
        Animation anim_right_in = AnimationUtils.loadAnimation(this, R.anim.anim_right_in);
        Animation anim_right_out = AnimationUtils.loadAnimation(this, R.anim.anim_right_out);
        Animation anim_left_in = AnimationUtils.loadAnimation(this, R.anim.anim_left_in);

        anim_left_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomLltGm.setVisibility(View.GONE);
                bottomLltSelect.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        anim_right_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reverse slide finished: the order contents show again and the method panel is
                // hidden.
                bottomLltGm.setVisibility(View.VISIBLE);
                bottomLltSelect.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if (isToLeft) {
            bottomLltGm.startAnimation(anim_left_out);
            bottomLltSelect.startAnimation(anim_right_in);



        } else {
            bottomLltGm.startAnimation(anim_left_in);
            bottomLltSelect.startAnimation(anim_right_out);

        }
    }

    /**
     * Handles the views registered in showAll. Picking a method writes its label to czText, which
     * the pay button reads, then slides back to the order contents. Both close cases hide the
     * order panel and drop selectedBean, so paying needs a new pick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_zfb:
                czText.setText("支付宝");
                switchPayPanel(false);
                break;
            case R.id.llt_wx:
                czText.setText("微信");
                switchPayPanel(false);
                break;
            case R.id.llt_close:
                bottomLltcz.setVisibility(View.GONE);
                bottomLltGm.setVisibility(View.VISIBLE);
                bottomLltSelect.setVisibility(View.GONE);
                selectedBean = null;
                break;
            case R.id.llt_close1:
                switchPayPanel(false);
                break;
            case R.id.bottom_lltcz:
                bottomLltcz.setVisibility(View.GONE);
                bottomLltGm.setVisibility(View.VISIBLE);
                bottomLltSelect.setVisibility(View.GONE);
                selectedBean = null;
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only a back press while the order panel is hidden reaches super; otherwise it first
        // backs out of the method panel, if it is shown, and then the order panel.
        if (keyCode == KeyEvent.KEYCODE_BACK && bottomLltcz.getVisibility() == View.VISIBLE) {
            //购买明细面板打开，此时点击返回键，先关闭明细面板，不关闭本页面
            if (bottomLltSelect.getVisibility() == View.VISIBLE) {

                switchPayPanel(false);
            } else {
                bottomLltcz.setVisibility(View.GONE);
                bottomLltGm.setVisibility(View.VISIBLE);
                bottomLltSelect.setVisibility(View.GONE);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
