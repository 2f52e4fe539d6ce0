/*
 * Shows the materials library screen with two entry rows. After ButterKnife binds the views,
 * initViews sets up the back button and title. Both rows open the same material pager and differ
 * only in the "istp" value they pass, 1 or 2. It shares SettingPresenter and the SucaiView
 * callbacks, but every callback here has an empty body.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.untils.AppNavigator;

public class SucaiActicity extends BaseAty1 implements
        SucaiView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.llt_matterp)
    LinearLayout lltMatterp;
    @BindView(R.id.llt_matterw)
    LinearLayout lltMatterw;
    @Override
    public int getLayoutId() {
        return R.layout.activity_sucaiaty;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Binding must run before the fields below are used, or they are still null.
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("素材库");
        // One Bundle is shared by both rows; each tap overwrites "istp" before navigating, so the
        // value always matches the row just tapped.
        final Bundle bd = new Bundle();
        lltMatterp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bd.putInt("istp",1);
                AppNavigator.openMaterialPager(currentActivity, bd);
            }
        });
        lltMatterw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bd.putInt("istp",2);
                AppNavigator.openMaterialPager(currentActivity, bd);
            }
        });
    }

    @Override
    public void initData() {

    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }
    /**
     * Presenter callbacks and onClick have empty bodies, so nothing happens on this screen when
     * they are called.
     */
    @Override
    public void onPicResult(String data) {

    }

    @Override
    public void onVouchResult(String data) {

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
    public void onClick(View v) {

    }
    @Override
    public void onMessage(String message) {

    }
    @Override
    public void showResult(String data) {

    }
}
