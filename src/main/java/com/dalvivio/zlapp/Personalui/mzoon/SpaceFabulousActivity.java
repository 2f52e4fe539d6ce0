/*
 * Shows two pages in a ViewPager with tabs above it, one page per fragment, under a title bar
 * whose left button is passed to topBack. initViews does all the setup: it binds the views, builds
 * matching lists of fragments and tab titles, gives both to an InvitationViewpagerAdapter backed
 * by the activity's support fragment manager, and links the TabLayout to the pager. A
 * MessagePresenter is created through createPresenter.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.Invitation.InvitationViewpagerAdapter;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.MessagePresenter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;

import java.util.ArrayList;
import java.util.List;

public class SpaceFabulousActivity extends BaseAty1 implements MessageView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.activity_space_fabulous)
    LinearLayout activitySpaceFabulous;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_fabulous)
    ViewPager vpFabulous;
    /**
     * Filled once in initViews: index 0 is FabulousFragment, index 1 FabulousFragmentOther.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_space_fabulous;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void initViews() {
        // Must come first; every @BindView field used below is null until this runs.
        ButterKnife.bind(this);
        baseTopText1.setText("赞");
        topBack(baseTopLeftBtn);
        // Added in the same order as the fragments below, first with FabulousFragment and second
        // with FabulousFragmentOther; keep both lists aligned when adding a page.
        List<String> titles = new ArrayList<>();
        titles.add("谁赞过我");
        titles.add("我赞过谁");
        FabulousFragment fabulousFragment = new FabulousFragment();
        FabulousFragmentOther fabulousFragmentOther = new FabulousFragmentOther();
        fragments.add(fabulousFragment);
        fragments.add(fabulousFragmentOther);
        InvitationViewpagerAdapter invitationViewpagerAdapter = new InvitationViewpagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpFabulous.setAdapter(invitationViewpagerAdapter);
        // Runs after setAdapter so the TabLayout can take its tabs from the adapter now set on the
        // pager.
        tabLayout.setupWithViewPager(vpFabulous);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Overridable source of the presenter returned by createPresenter.
     */
    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void showResult(String response) {

    }

    @Override
    public void showList(String response) {

    }

    @Override
    public void showDetail(String response) {

    }

    @Override
    public void onMessage(String userId) {

    }

    @Override
    public void showSorted(String response) {

    }

    @Override
    public void showFiltered(String response) {

    }


    @Override
    public void showStatus(String response) {

    }

    @Override
    public void showByKey(String response) {
    }

    @Override
    public void showReloaded(String response) {

    }

    @Override
    public void showPage(String response) {

    }

    @Override
    public void onReset() {

    }
}
