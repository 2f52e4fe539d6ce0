/*
 * Shows the user's zlb, jifen, hyd and today's jifen, with a two-tab pager below them. initData
 * registers SignReceiver for the "sign" broadcast and calls InterviewPresenter.loadMessages; every
 * later "sign" broadcast repeats that request until onDestroy unregisters the receiver. On a
 * successful onMessage the header is filled, the counts are kept for navigation, and the fragment
 * list, adapter and tabs are rebuilt from the same BeansInfoBean. onClick sends the kept zlbNum
 * and pointCount as extras to ExchangeActivity and BeansZlbAty, and opens ActiveActivity.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewPresenter;
import com.dalvivio.zlapp.Personalui.Beans.interview.InterviewView;
import com.dalvivio.zlapp.bean.beans.BeansInfoBean;
import com.dalvivio.zlapp.bean.beans.TaskBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class BeansActivity extends BaseAty1 implements InterviewView {
    private TextView zlbText;
    private TextView beansCountText;
    private TextView activeCountText;
    private TextView gotText;
    private TabLayout tabLayout;
    /**
     * Page titles, reloaded from R.array.beans_title on each successful response.
     */
    private String[] titles;

    private ViewPager viewPager;
    private BeansViewpagerAdapter pagerAdapter;
    /**
     * Created empty in initData and refilled by onMessage, which calls clear on it, so it has to
     * exist before a response is handled.
     */
    private List<Fragment> fragments;
    private TextView spareTextView;
    private ImageView avatarView;

    protected WeakReferenceHolder getPresenter() {
        return createPresenter();
    }

    protected InterviewPresenter createPresenter() {
        return new InterviewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beans;
    }

    @Override
    public void initViews() {

        SpUtils.save(new String[]{"tel_login", "zlbnum", ""});


        Rect rect = new Rect();

        TextView tv = (TextView) findViewById(R.id.zld);
        tv.getGlobalVisibleRect(rect);


        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.beans);

        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.base_top_right_btn).setOnClickListener(this);
        findViewById(R.id.ll_beans_beans).setOnClickListener(this);
        findViewById(R.id.ll_active_beans).setOnClickListener(this);
        findViewById(R.id.ll_zlb_beans).setOnClickListener(this);
        zlbText = (TextView) findViewById(R.id.tv_zlb_beans);
        beansCountText = (TextView) findViewById(R.id.tv_beanscount_beans);
        activeCountText = (TextView) findViewById(R.id.tv_active_beans);
        gotText = (TextView) findViewById(R.id.tv_got_beans);
        tabLayout = (TabLayout) findViewById(R.id.tab_tag_beans);
        viewPager = (ViewPager) findViewById(R.id.vp_beans);
    }

    @Override
    public void initData() {

        // Registered once per activity instance; it stays registered until onDestroy removes it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sign");
        signReceiver = new SignReceiver();
        registerReceiver(signReceiver, intentFilter);


        ((InterviewPresenter) presenter).loadMessages();

        fragments = new ArrayList<>();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void showPending(String result) {

    }

    @Override
    public void showHistory(String result) {

    }

    @Override
    public void onRefresh() {
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {

        TaskBean taskBean = GsonHelper.fromJson(result, TaskBean.class);
        // Status 1 is success; otherwise resultStr is shown and the status string goes to
        // UserSession.handleLogoutStatus.
        if (taskBean.getResultStatus() == 1) {
            // onMessage runs again after each "sign" broadcast, so the list is cleared to keep
            // exactly two pages instead of growing by two each time.
            fragments.clear();
            BeansInfoBean bean = taskBean.getData();
            showBeansInfo(bean);
            MissionFragment missionFragment = new MissionFragment();
            Bundle bundle = new Bundle();
            // MissionFragment receives the whole BeansInfoBean under the key "mission", so
            // BeansInfoBean must be Serializable for putSerializable to accept it.
            bundle.putSerializable("mission", bean);
            missionFragment.setArguments(bundle);
            ExchangeFragment exchangeFragment = new ExchangeFragment();
            fragments.add(missionFragment);
            fragments.add(exchangeFragment);
            titles = null;
            // BeansViewpagerAdapter indexes titles by page position, so this array needs at least
            // two entries to cover both fragments.
            titles = getResources().getStringArray(R.array.beans_title);
            pagerAdapter = new BeansViewpagerAdapter(getSupportFragmentManager(), fragments, titles);
            // A new adapter is set on each successful response and replaces the previous pages.
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);


            // Revealed only after a successful response.
            findViewById(R.id.bind_show).setVisibility(View.VISIBLE);

        } else {
            UiUtils.showToast(taskBean.getResultStr());
            UserSession.handleLogoutStatus(BeansActivity.this, taskBean.getResultStatus() + "");
        }
    }

    /**
     * Both stay 0 until showBeansInfo runs, so a tap before the first successful response sends 0
     * to the next screen.
     */
    private int zlbNum = 0;
    private int pointCount = 0;

    private void showBeansInfo(BeansInfoBean bean) {
        // Kept for the extras that onClick sends.
        zlbNum = bean.getUInfo().getZlb();
        pointCount = bean.getJifen();

        zlbText.setText(bean.getUInfo().getZlb() + "");
        activeCountText.setText(String.valueOf(bean.getHyd()));
        beansCountText.setText(String.valueOf(bean.getJifen()));
        // Fills a fixed Chinese sentence with getTodayJifen() and AppConstants.chatName.
        gotText.setText("今日获得" + String.valueOf(bean.getTodayJifen()) + AppConstants.chatName + "豆，做任务还可获得更多的" + AppConstants.chatName + "豆");
        bean.getUInfo().getAvatar();
    }

    @Override
    public void onReset() {
        // Only shows the network error; the views keep whatever the last response set.
        UiUtils.showNetworkError();
    }


    private SignReceiver signReceiver;

    @Override
    protected void onDestroy() {
        // The null check skips unregistering when no receiver was created.
        if (signReceiver != null) {
            this.unregisterReceiver(signReceiver);
        }
        super.onDestroy();
    }

    class SignReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The constant comes first in equals, so a null action simply fails the check.
            if ("sign".equals(action)) {
                ((InterviewPresenter) presenter).loadMessages();

            }
        }
    }

    @Override
    public void onClick(View buttonView) {

        switch (buttonView.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            // default sits before the last two cases, but Java matches cases by value rather than
            // by position, so ll_beans_beans and ll_zlb_beans still reach their branches.
            default:
                break;
            case R.id.ll_beans_beans:

                Bundle bundle = new Bundle();
                // The current counts go out under "zlbnum" and "zldnum"; BeansZlbAty reads
                // "zlbnum".
                bundle.putInt("zlbnum", zlbNum);
                bundle.putInt("zldnum", pointCount);

                startActivityWithExtras(ExchangeActivity.class, bundle);

                break;
            case R.id.ll_active_beans:
                //活跃度
                startActivityPlain(ActiveActivity.class);
                break;

            case R.id.ll_zlb_beans:

                Bundle zlbbundle = new Bundle();
                zlbbundle.putInt("zlbnum", zlbNum);
                startActivityWithExtras(BeansZlbAty.class, zlbbundle);


                break;

        }
    }
}
