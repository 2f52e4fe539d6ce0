/*
 * Hosts the pending and agreed interview lists as two tabs of a ViewPager and shows a count above
 * each tab title. initData must build the fragments before the pager adapter. The tabs exist only
 * after setupWithViewPager, so the count callbacks that the fragments make through CountListener
 * rely on initData having run.
 */
package com.dalvivio.zlapp.companyui.interview;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Invitation.InvitationViewpagerAdapter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewPresenter;
import com.dalvivio.zlapp.companyui.interview.mvp.InterviewView;

import java.util.ArrayList;
import java.util.List;

public class InterviewActivity extends BaseAty1 implements ConfirmedFragment.CountListener, ConfirmingFragment.CountListener, InterviewView {

    private List<Fragment> fragments;

    private InvitationViewpagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> tabTitles=new ArrayList<>();
    private TabLayout.Tab confirmingTab;
    private TabLayout.Tab confirmedTab;
    private String[] titles;
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    protected InterviewPresenter newPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("面试管理");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tab_tag_invitation);
        viewPager = (ViewPager) findViewById(R.id.vp_content_invitation);
    }

    @Override
    public void initData() {
        initFragments();
        titles = new String[]{"等侯确认","同意面试"};
        for (int i = 0; i < titles.length; i++) {
            // Initial labels are "0", a newline and the title, so both tabs show zero before any
            // reply arrives.
            tabTitles.add(0+"\n"+titles[i]);
        }
        pagerAdapter = new InvitationViewpagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    private void initFragments() {
        fragments = new ArrayList<>();
        // Order matters: index 0 is the pending list and index 1 the agreed list, matching titles
        // and the tab indexes used by the count setters.
        fragments.add(new ConfirmingFragment());
        fragments.add(new ConfirmedFragment());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back control closes the screen.
            case R.id.ll_back_blue:
                finish();
                break;
        }
    }

    @Override
    public void setFirstCount(String count) {
        // Tab 0's visible text becomes the count, a newline and the title; a count of "3" shows
        // "3" above titles[0].
        tabTitles.set(0,count+titles[0]);
        // getTabAt returns null when the tabs are not set up yet, so this depends on
        // setupWithViewPager having run in initData.
        confirmingTab=tabLayout.getTabAt(0);
        confirmingTab.setText(count+"\n"+titles[0]);
    }

    @Override
    public void setSecondCount(String count) {
        tabTitles.set(1,count+ titles[0]);
        confirmedTab = tabLayout.getTabAt(1);
        // Tab 1's text is built the same way from titles[1].
        confirmedTab.setText(count + "\n" + titles[1]);
    }

    @Override
    public void loadInterviewDetail(String eid) {

    }

    @Override
    public void submitInterview(String id) {

    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onLoad() {

    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onMessage(String response) {

    }

    @Override
    public void onReset() {

    }
}
