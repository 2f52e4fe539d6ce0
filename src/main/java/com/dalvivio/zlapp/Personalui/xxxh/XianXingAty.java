package com.dalvivio.zlapp.Personalui.xxxh;

import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.xxxh.XianxingBean;
import com.dalvivio.zlapp.untils.UiUtils;

/**
 * 限行: the driving restrictions of the user's cities, as plate numbers ("限行") or as road
 * sections ("路段"), one DefaultxxFragement each; "分享" shares the restriction that is shown.
 */
public class XianXingAty extends BaseAty1 {
    /** The restriction last loaded by a DefaultxxFragementh page; XianxinShareAty shares it. */
    public static XianxingBean currentBean;

    private TextView plateTab;
    private TextView roadTab;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xianxing;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("限行");
        plateTab = (TextView) findViewById(R.id.tv_xianxing_h);
        roadTab = (TextView) findViewById(R.id.tv_xianxing_l);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.tv_xianxing_share).setOnClickListener(this);
        plateTab.setOnClickListener(this);
        roadTab.setOnClickListener(this);
        showPage(1);
    }

    @Override
    public void initData() {
    }

    private void showPage(int type) {
        plateTab.setSelected(type == 1);
        roadTab.setSelected(type != 1);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_xianxing, DefaultxxFragement.newInstance(type))
                .commit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        } else if (v.getId() == R.id.tv_xianxing_h) {
            showPage(1);
        } else if (v.getId() == R.id.tv_xianxing_l) {
            showPage(2);
        } else if (v.getId() == R.id.tv_xianxing_share) {
            if (currentBean == null || currentBean.getData() == null) {
                UiUtils.showToast("暂无限行信息");
                return;
            }
            startActivityPlain(XianxinShareAty.class);
        }
    }
}
