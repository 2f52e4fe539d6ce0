/*
 * Shows the zlb count passed in as the "zlbnum" extra, under a title made of AppConstants.chatName
 * followed by 币. The menu control opens CoinTradeRecordActivity, and the charge button opens
 * CoinChargeActivity and then finishes this screen. Views are injected by ButterKnife, while
 * initData, the InterviewView callbacks and onClick have empty bodies.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.money.CoinChargeActivity;
import com.dalvivio.zlapp.Personalui.money.CoinTradeRecordActivity;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;

public class BeansZlbAty extends BaseAty1 implements InterviewView {



    @BindView(R.id.btn_charge_charge)
    TextView btnChargeCharge;
    @BindView(R.id.iv_menu_charge)
    LinearLayout ivMenuCharge;
    @BindView(R.id.tv_title_blue)
    TextView tvTitleBlue;
    @BindView(R.id.baseright_img)
    ImageView baserightImg;
    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.num)
    TextView numtext;
    @Override
    public int getLayoutId() {
        return R.layout.activity_beanszlbaty;
    }

    /**
     * Holds the count read from the launching intent; 0 when the key is absent.
     */
    int zlbNum = 0;

    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    protected InterviewPresenter createPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public void initViews() {
       // Fills the @BindView fields; they are null until this runs, so it must come before every
       // use below.
       ButterKnife.bind(this);
        // getExtras() has to return a bundle here; BeansActivity launches this screen with one
        // holding zlbnum, and a bundle without that key reads as 0.
        zlbNum = getIntent().getExtras().getInt("zlbnum",0);
        topBack(llBackBlue);
        baserightImg.setImageResource(R.mipmap.app_listr);
        tvTitleBlue.setText(AppConstants.chatName+"币");
        numtext.setText(zlbNum+"");

        ivMenuCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(CoinTradeRecordActivity.class);
            }
        });
        btnChargeCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(CoinChargeActivity.class);
                // Finishing after the start means that going back from the charge screen skips
                // this one.
                finish();
            }
        });

    }




    @Override
    public void initData() {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showPending(String result) {

    }

    @Override
    public void showHistory(String jsonStr) {

    }

    @Override
    public void onMessage(String jsonStr) {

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
    /**
     * All clicks go to the anonymous listeners set in initViews, so this body is empty.
     */
    @Override
    public void onClick(View buttonView) {

    }
}
