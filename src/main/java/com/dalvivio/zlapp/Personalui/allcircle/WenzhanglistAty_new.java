/*
 * Activity that lists articles in tabs, one page per category returned by the server. initViews
 * binds the views, reads the category id from the intent extras, creates the two lists and asks
 * the CirclePresenter for the list. The result arrives as JSON in showItems, which appends
 * articles and categories and then builds the pager. setupViewPager makes one WzDefaultFragement
 * per category and seeds the first with the loaded articles and eid; initMagicIndicator then
 * builds the tab strip whose titles select pages. Most other CircleView callbacks are left empty.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.allcircle.mvp.CirclePresenter;
import com.dalvivio.zlapp.Personalui.allcircle.mvp.CircleView;
import com.dalvivio.zlapp.Personalui.allcircle.wenzhang.WzDefaultFragement;
import com.dalvivio.zlapp.Personalui.company.FragmentAdapter;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.circle.WenzhangBean;
import com.dalvivio.zlapp.custom.magicindicator.MagicIndicator;
import com.dalvivio.zlapp.custom.magicindicator.ViewPagerHelper;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

/*
文章列表
 */
public class WenzhanglistAty_new extends BaseAty1 implements CircleView {
    /**
     * Category passed in the intent under "id". It stays 0 when there are no extras, and it is
     * sent with the list request and to every fragment.
     */
    int categoryId;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Both lists are created in initViews before the request is sent and only grow afterwards;
     * showItems and the navigator adapter read them.
     */
    private List<WenzhangBean.DataBeanX.FenleiBean> categories;
    List<WenzhangBean.DataBeanX.DataBean> articles;

    /**
     * Returned by createPresenter. initViews casts the presenter field back to CirclePresenter, so
     * the two must agree.
     */
    protected CirclePresenter newPresenter() {
        return new CirclePresenter();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void onListLoaded(String msg) {

    }

    @Override
    public void onItemActionDone(String s, int handleType) {

    }

    @Override
    public void onCommentListLoaded(String msg) {

    }

    @Override
    public void onCommentActionDone(String s, int handleType) {

    }


    @Override
    public void onDetailLoaded(String msg) {
    }

    @Override
    public void onPraiseDone(String s, int handleType) {

    }

    @Override
    public void onDeleteDone(String s, int handleType) {


    }

    @Override
    public void onUserInfoLoaded(String msg) {

    }

    @Override
    public void onTopicsLoaded(String msg) {

    }

    @Override
    public void onPublishDone(String msg) {

    }

    @Override
    public void onUploadDone(String msg) {

    }

    @Override
    public void onFollowDone(String msg) {

    }

    @Override
    public void onReportDone(String msg) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void showItems(String data) {
        WenzhangBean wenzhangBean = GsonHelper.fromJson(data, WenzhangBean.class);
        int statu = wenzhangBean.getResult_status();
        if (statu == 1) {
            if (wenzhangBean.getData().getData() != null)
            articles.addAll(wenzhangBean.getData().getData());
            if (wenzhangBean.getData().getFenlei() != null)
            categories.addAll(wenzhangBean.getData().getFenlei());
            setupViewPager(wenzhangBean.getData().getEid());
        } else {
            UiUtils.showToast(wenzhangBean.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, String.valueOf(wenzhangBean.getResult_status()));
        }
    }

    @Override
    public void showError() {
        UiUtils.showNetworkError();
    }



    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wenzhanglist_new;
    }

    @Override
    public void initViews() {
        // Views must be bound before topBack and setText use them.
        ButterKnife.bind(this);
        ScreenUtils.setStatusBarDark(currentActivity, true);
            topBack(baseTopLeftBtn);

        baseTopText1.setText(AppConstants.chatName+"头条");
        articles = new ArrayList<>();
        try {
            // getExtras() is null when the activity was started without extras; the resulting
            // exception is caught and categoryId keeps 0.
            categoryId = getIntent().getExtras().getInt("id", 0);
        }
        catch (Exception e){e.printStackTrace();}
            categories = new ArrayList<>();
        articles = new ArrayList<>();
        ((CirclePresenter) presenter).listZlqWz(0, categoryId, 0);
    }

    /**
     * Builds one fragment per category in order, so tab i shows categories.get(i). With no
     * categories the pager stays empty and the loaded articles are not shown anywhere. eid is used
     * only when articles were loaded.
     */
    public void setupViewPager(int eid) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            WzDefaultFragement fragement = WzDefaultFragement.newInstance(categories.get(i),categoryId);
            // only the first tab receives the articles that came with this response
            if (i == 0 && articles.size()>0) {
                fragement.setItems(articles);
                fragement.setLastEid(eid);
            }
            fragmentList.add(fragement);
        }
        // A new adapter replaces any earlier one each time this runs. The indicator is rebuilt
        // after it, and both count categories.size(), so tabs and pages stay equal in number.
        FragmentAdapter pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
       initMagicIndicator();
    }

    @Override
    public void onClick(View v) {

    }
    private void initMagicIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the live categories list, so the tab count equals the number of fragments
                // built in setupViewPager.
                return categories == null ? 0 : categories.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a colour-changing text wrapped in a badge view, and clicking it
                // moves the pager to that index.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView v = new ColorTransitionPagerTitleView(context);
                ((ColorTransitionPagerTitleView)v).setText(categories.get(index).getTag_name() );
                ((ColorTransitionPagerTitleView)v).setNormalColor(Color.BLACK);
                ((ColorTransitionPagerTitleView)v).setTextSize(18);
                ((ColorTransitionPagerTitleView)v).setSelectedColor(getResources().getColor(R.color.base_title_bg));
                ((ColorTransitionPagerTitleView)v).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(v);
                return badgePagerTitleView;
            }
            @Override
            public float getTitleWeight(Context context, int index) {
                if(index==0) {
                    return 2.0F;
                }else if(index==1){
                    return 1.2F;
                }
                return 1.0F;
            }
        });
        // Attaches the navigator and ties the strip to viewPager; title clicks go the other way
        // through setCurrentItem.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }
}
