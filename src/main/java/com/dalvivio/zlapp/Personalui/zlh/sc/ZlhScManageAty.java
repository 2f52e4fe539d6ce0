package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.company.FragmentAdapter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材管理: the public account's materials, pictures (PicFragement) on one tab and articles
 * (TpicFragement) on the other.
 */
public class ZlhScManageAty extends BaseAty1 implements PicFragement.FragementInteraction {
    private ViewPager viewPager;
    private TextView picTab;
    private TextView articleTab;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhscmanage;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("素材管理");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        picTab = (TextView) findViewById(R.id.tv_zlhsc_pic);
        articleTab = (TextView) findViewById(R.id.tv_zlhsc_tpic);
        picTab.setOnClickListener(this);
        articleTab.setOnClickListener(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PicFragement.newInstance(0));
        fragments.add(TpicFragement.newInstance(0));
        viewPager = (ViewPager) findViewById(R.id.vp_zlhsc);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        showTab(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClassListLoaded(com.dalvivio.zlapp.bean.zlh.scpic.ZlhscPicBean result) {
    }

    @Override
    public void onSelectModeChanged(String mode) {
    }

    private void showTab(int position) {
        picTab.setSelected(position == 0);
        articleTab.setSelected(position == 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        } else if (v.getId() == R.id.tv_zlhsc_pic) {
            viewPager.setCurrentItem(0);
        } else if (v.getId() == R.id.tv_zlhsc_tpic) {
            viewPager.setCurrentItem(1);
        }
    }
}
