/*
 * Shows the pay-password screen with three rows (set, modify, forget) and opens a different
 * activity for each row. Which rows are visible depends on the stored "ishavesetpaypass"
 * preference in the "personinfo" store, which is read again in both onStart and onResume. Every
 * MoneyView callback here is empty, so any presenter result that reaches this screen is dropped.
 * onStart uses the layouts found in initViews and also builds the two intents that onClick reuses,
 * so it has to run after initViews and before any click.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyPresenter;
import com.dalvivio.zlapp.Personalui.money.mvp.MoneyView;
import com.dalvivio.zlapp.untils.SpUtils;

/**
 * 支付密码
 */
public class PayPassManageActivity extends BaseAty1 implements MoneyView {
    private LinearLayout setPassLayout;
    private LinearLayout modifyPassLayout;
    private LinearLayout forgetPassLayout;
    private boolean isSetPayPass;
    private Intent modifyPayPassIntent;
    private Intent modifyPayPass1Intent;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter comes from newPresenter, which returns a new MoneyPresenter.
        return newPresenter();
    }

    @Override public void onRefresh() {}
    @Override public void onLoad() {}
    @Override public void onMessage(String msg) {}
    @Override public void showResult(String msg) {}
    @Override public void showMessage(String msg) {}
    @Override public void showRecords(String msg) {}
    @Override public void onReset() {}



    @Override public int getLayoutId() {
        return R.layout.activity_pay_pass_manage;
    }
    @Override public void initData() {}

    @Override public void initViews() {

        // The activity itself listens for clicks on the back button and all three rows; onClick
        // tells them apart by view id.
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.pay_pass_manage);
        //设置
        setPassLayout = (LinearLayout) findViewById(R.id.ll_setpass_manage);
        setPassLayout.setOnClickListener(this);
        //修改
        modifyPassLayout = (LinearLayout) findViewById(R.id.ll_modifypass_manage);
        modifyPassLayout.setOnClickListener(this);
        //忘记
        forgetPassLayout = (LinearLayout) findViewById(R.id.ll_forgetpass_manage);
        forgetPassLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.ll_setpass_manage:
                // The same intent object is reused on every tap, so putExtra just overwrites the
                // "paypass" key. The set row sends 1113 to ModifyPayPassActivity, while the modify
                // row below sends 1114 to ModifyPayPass1Activity.
                modifyPayPassIntent.putExtra("paypass", 1113);
                startActivitySafe(modifyPayPassIntent);
                break;
            case R.id.ll_modifypass_manage:
                modifyPayPass1Intent.putExtra("paypass", 1114);
                startActivitySafe(modifyPayPass1Intent);
                break;
            case R.id.ll_forgetpass_manage:
                startActivitySafe((new Intent(this, ForgetPayPassActivity.class)));
                break;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The stored value comes back as an Object and is unboxed. The default of false makes a
        // missing key read as "no password set", which leaves only the set row visible.
        isSetPayPass = (boolean) SpUtils.get(this, "personinfo", "ishavesetpaypass", false);
        if (!isSetPayPass) {
            setPassLayout.setVisibility(View.VISIBLE);
            modifyPassLayout.setVisibility(View.GONE);
            forgetPassLayout.setVisibility(View.GONE);
        }
        modifyPayPassIntent = new Intent(this, ModifyPayPassActivity.class);
        modifyPayPass1Intent = new Intent(this, ModifyPayPass1Activity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSetPayPass = (boolean) SpUtils.get(this, "personinfo", "ishavesetpaypass", false);
        // onStart covers the false case and this covers the true case, so after both have run the
        // rows match the flag. For example, if the user comes back after setting a password and
        // the flag now reads true, the set row is swapped for modify and forget.
        if (isSetPayPass) {
            setPassLayout.setVisibility(View.GONE);
            modifyPassLayout.setVisibility(View.VISIBLE);
            forgetPassLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Because it is protected, a subclass can supply a different presenter to createPresenter.
     */
    protected MoneyPresenter newPresenter(){return new MoneyPresenter();}
}
