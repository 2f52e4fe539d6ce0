/*
 * Shows a two-tab record screen: initData puts ExchangeRecordFragment and GetRecordFragment into a
 * BeansViewpagerAdapter with titles from R.array.record_beans and links the TabLayout to the
 * ViewPager. Apart from the back control, which finishes the activity, it handles no input, and
 * its InterviewView callbacks have empty bodies.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;

import java.util.ArrayList;
import java.util.List;

public class BeansRecordActivity extends BaseAty1 implements InterviewView {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Returns a new InterviewPresenter from createPresenter on each call.
     */
    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    protected InterviewPresenter createPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beans_record;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.record_of_beans);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tab_tag_record);
        viewPager = (ViewPager) findViewById(R.id.vp_record);
    }

    @Override
    public void initData() {
        // The order of adds sets the tab order: index 0 is the exchange record and index 1 the get
        // record, each paired with the title at the same index.
        List<Fragment> fragments = new ArrayList<>();
        ExchangeRecordFragment exchangeRecordFragment = new ExchangeRecordFragment();
        GetRecordFragment getRecordFragment = new GetRecordFragment();
        fragments.add(exchangeRecordFragment);
        fragments.add(getRecordFragment);
        // The adapter reads titles[position], so this array needs at least two entries.
        String[] titles = getResources().getStringArray(R.array.record_beans);
        BeansViewpagerAdapter pagerAdapter = new BeansViewpagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, labelled through getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View buttonView) {
        switch (buttonView.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
        }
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
}
