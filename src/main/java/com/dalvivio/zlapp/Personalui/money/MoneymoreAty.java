/*
 * Shows the logged-in user's beans (jifen), zlb and balance (jine) from the cached tel_login
 * session bean and links to BeansActivity and MoneyActivity. The values are read once in
 * initViews, after ButterKnife.bind fills the annotated fields, and nothing here reloads them. The
 * presenter is created to satisfy BaseAty1, and every MoneyView callback is empty because this
 * screen sends no requests.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.Beans.BeansActivity;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.untils.UserSession;

import java.text.DecimalFormat;

//零钱
public class MoneymoreAty extends BaseAty1 implements MoneyView {


    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.tv_beans_exist_mine)
    TextView tvBeansExistMine;
    @BindView(R.id.tv_beans_exist_mine1)
    TextView tvBeansExistMine1;
    @BindView(R.id.tv_money_exist_mine)
    TextView tvMoneyExistMine;
    @BindView(R.id.ll_beans_mine)
    LinearLayout llBeansMine;
    @BindView(R.id.ll_money_mine)
    LinearLayout llMoneyMine;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moneymore;
    }

    @Override
    public void initViews() {

        // Must run before any @BindView field is used; the lines below rely on it.
        ButterKnife.bind(this);
        baseTopText1.setText("零钱");
        topBack(baseTopLeftBtn);
        // getBeanValue reads the cached user JSON; each label starts with AppConstants.chatName
        // followed by a unit character.
        UInfoBean uInfoBean = UserSession.getBeanValue("tel_login",UInfoBean.class);
        tvBeansExistMine.setText(AppConstants.chatName +"豆"+uInfoBean.getShenfen_info().getJifen());//用户积分
        // Two fixed decimals: a balance of 12.5 shows as 余额￥12.50.
        DecimalFormat df = new DecimalFormat("##################0.00");
        tvMoneyExistMine.setText(  String.valueOf("余额￥"+df.format(uInfoBean.getJine())));//用户余额
        tvBeansExistMine1.setText(String.valueOf(AppConstants.chatName+"币"+uInfoBean.getZlb()));//用户zlb

        // These views are also bound as llBeansMine and llMoneyMine; their clicks go to onClick
        // below.
        findViewById(R.id.ll_beans_mine).setOnClickListener(this);
        findViewById(R.id.ll_money_mine).setOnClickListener(this);
    }

    @Override
    public void initData() {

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
        switch (view.getId()){
            case R.id.ll_beans_mine://豆
                startActivityByClass(BeansActivity.class);
                break;
            case R.id.ll_money_mine://余额
                startActivityByClass(MoneyActivity.class);

                break;
        }
    }

    @Override
    public void showResult(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showRecords(String msg) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void onReset() {

    }
}
