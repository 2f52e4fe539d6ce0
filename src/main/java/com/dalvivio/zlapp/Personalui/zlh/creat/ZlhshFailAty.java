/*
 * Shows why a review was rejected and offers a link to apply again. initViews takes a serialized
 * ZlhpdataBean from the "bean" extra and prints its sh_txt after a "原因：" prefix. It also
 * underlines the request text and, on tap, opens ZlhCreatAty with the same bean under the same
 * key.
 */
package com.dalvivio.zlapp.Personalui.zlh.creat;

import android.graphics.Paint;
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
import com.dalvivio.zlapp.bean.zlh.ZlhpdataBean;
import com.dalvivio.zlapp.untils.ScreenUtils;

/**
 * 该类功能：直聊号审核失败页面
 * 功能：显示失败信息。申请重新注册
 */

public class ZlhshFailAty extends BaseAty1 implements SucaiView {
    /**
     * Set once in initViews and reused by the click handler, so the record passed to ZlhCreatAty
     * is the one received here.
     */
    ZlhpdataBean bean;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_request)
    TextView tvRequest;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhshfailaty;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("直聊号平台");
        ScreenUtils.setStatusBarDark(this, true);
        // Needs the extra. With no extras, getExtras() returns null; a missing "bean" leaves bean
        // null. Either case throws here or on the next line.
        bean = (ZlhpdataBean) getIntent().getExtras().getSerializable("bean");
        tvDetail.setText("原因：" + bean.getSh_txt());
        tvRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                startActivityWithExtras(ZlhCreatAty.class, bundle);
            }
        });
        // Paint.setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG rather than
        // adding to it.
        tvRequest.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * The callbacks below are empty; only tvRequest and the back button react to user input.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showResult(String msg) {

    }

    @Override
    public void onPicResult(String url) {

    }

    @Override
    public void onVouchResult(String url) {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onMessage(String NewsId) {

    }

}
