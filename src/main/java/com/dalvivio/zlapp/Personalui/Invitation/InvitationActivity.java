/*
 * Hosts the interview invitation list as two tabs: a ConfirmingFragment at index 0 and a
 * ConfirmedFragment at index 1, paged by a ViewPager that is bound to a TabLayout. Tab labels
 * start as "0\n" followed by each title from the invitation_title array. The two count callbacks
 * then rewrite the labels with new counts. The presenter-view callbacks do nothing here.
 */
package com.dalvivio.zlapp.Personalui.Invitation;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.Invitation.mvp.InvitationPresenter;
import com.dalvivio.zlapp.Personalui.Invitation.mvp.InvitationView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;

import java.util.ArrayList;
import java.util.List;

public class InvitationActivity extends BaseAty1 implements ConfirmedFragment.CountListener, ConfirmingFragment.OnCountChangeListener, InvitationView {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private InvitationViewpagerAdapter adapter;
    private List<Fragment> fragments;
    private String[] titles;
    private TabLayout.Tab confirmingTab;
    private TabLayout.Tab confirmedTab;

    /**
     * The same list object is handed to the pager adapter, so set() here changes what getPageTitle
     * returns.
     */
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initViews() {
        Zlapp.getInstance().pushActivity(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText("面试邀请");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tab_tag_invitation);
        viewPager = (ViewPager) findViewById(R.id.vp_content_invitation);
    }

    @Override
    public void initData() {
        // Must run before the adapter is built, because the adapter takes this list.
        initFragments();
        titles = getResources().getStringArray(R.array.invitation_title);

        for (int i = 0; i < titles.length; i++) {
            // A title "T" becomes "0\nT": the count on the first line and the title on the second.
            tabTitles.add("0\n" + titles[i]);
        }
        adapter = new InvitationViewpagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter's page titles; the count callbacks
        // rely on these tabs existing when they call getTabAt.
        tabLayout.setupWithViewPager(viewPager);
    }

    protected InvitationPresenter newPresenter() {
        return new InvitationPresenter();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showCancelResult(String result) {

    }

    @Override
    public void showDeleteResult(String result) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void onReset() {

    }

    private void initFragments() {
        fragments = new ArrayList<>();
        ConfirmingFragment fragment1 = new ConfirmingFragment();
        ConfirmedFragment fragment2 = new ConfirmedFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
        }

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void setMsqrCount(String count) {
        // The stored title joins the count and title with no newline, while the tab text puts the
        // count on its own line; for count "3" the tab shows "3\n" followed by titles[0].
        tabTitles.set(0, count + titles[0]);
        confirmingTab = tabLayout.getTabAt(0);
        confirmingTab.setText(count + "\n" + titles[0]);
    }

    @Override
    public void setTymsCount(String count) {
        tabTitles.set(1, count + titles[1]);
        // Index 1 is the tab of the second fragment added in initFragments.
        confirmedTab = tabLayout.getTabAt(1);
        confirmedTab.setText(count + "\n" + titles[1]);
    }
}
