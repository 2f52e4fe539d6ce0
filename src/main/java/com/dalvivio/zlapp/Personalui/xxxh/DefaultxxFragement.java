/*
 * Shows a swipeable set of child fragments with a circle indicator underneath. There is one page
 * for area 0 and then one page per area from AreaUtil.getAreaList(). pageType from the arguments
 * decides whether the pages are DefaultxxFragementh or DefaultxxFragementl. initView registers a
 * receiver for "xiancitylist1" on the host activity, builds the pages, and then sets up the
 * XianPagerAdapter and CircleNavigator. When that broadcast arrives, the same fragments list is
 * rebuilt and the adapter and dot count are refreshed. The receiver is unregistered in onDestroy,
 * and the view bindings are released in onDestroyView.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.base.LazyFrament;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.xxxh.JosnStrBean;
import com.dalvivio.zlapp.custom.magicindicator.MagicIndicator;
import com.dalvivio.zlapp.custom.magicindicator.ViewPagerHelper;
import com.dalvivio.zlapp.custom.magicindicator.buildins.circlenavigator.CircleNavigator;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.AreaUtil;
import com.dalvivio.zlapp.untils.IntentCallback;
import com.dalvivio.zlapp.untils.OneBroadcastReceiverUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultxxFragement extends LazyFrament<SettingPresenter> implements SucaiView {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 1 selects DefaultxxFragementh pages; any other value, including the default 0, selects
     * DefaultxxFragementl.
     */
    int pageType;
    @BindView(R.id.view_pager1)
    ViewPager viewPager1;
    @BindView(R.id.llt_add)
    LinearLayout lltAdd;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.llt_set)
    LinearLayout lltSet;
    OneBroadcastReceiverUtils receiver;
    CircleNavigator navigator;
    XianPagerAdapter pagerAdapter;
    /**
     * 分页的fragment
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected WeakReferenceHolder createPresenter() {

        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_defalutxx;
    }

    protected SettingPresenter newPresenter() {

        return new SettingPresenter();
    }

    /**
     * The type is stored under "fragement", the key initView reads back into pageType.
     */
    public static DefaultxxFragement newInstance(int type) {
        DefaultxxFragement sFragement = new DefaultxxFragement();
        //页面里可以拿到我们传过去的参数了
        Bundle arguments = new Bundle();
        arguments.putInt("fragement", type);
        sFragement.setArguments(arguments);
        return sFragement;
    }

    /**
     * Rebuilds the pages in place: first area id 0, then one page per area in list order, so three
     * areas give four pages. The area list is copied before fragments is cleared.
     */
    public void loadFragments(){
        List<JosnStrBean> areaChooseList=new ArrayList<>();
        areaChooseList.addAll(AreaUtil.getAreaList());
        fragments.clear();
        if (1==pageType){
            fragments.add(DefaultxxFragementh.newInstance(0));
            for (int i=0;i<areaChooseList.size();i++){
                fragments.add(DefaultxxFragementh.newInstance(areaChooseList.get(i).getArea_id()));//要传地区id
            }
        }else {
            fragments.add(DefaultxxFragementl.newInstance(0));
            for (int i=0;i<areaChooseList.size();i++){
                fragments.add(DefaultxxFragementl.newInstance(areaChooseList.get(i).getArea_id()));//要传地区id
            }
        }
    }

    @Override
    public void showResult(String json) {
    }

    @Override
    public void onPicResult(String json) {

    }

    @Override
    public void onVouchResult(String json) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from initView through the same activity it was registered on;
        // any exception is ignored.
        try {
            if (receiver != null) {
                getActivity().unregisterReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {

        // getArguments() must not be null, so the fragment should come from newInstance or be
        // given equivalent arguments.
        pageType = getArguments().getInt("fragement");

        List<String> stringList = new ArrayList<>();
        stringList.add("1");
        stringList.add("2");
        IntentFilter filter = new IntentFilter();
        filter.addAction("xiancitylist1");
        // On "xiancitylist1" it rebuilds the pages, refreshes the adapter, and sets the dot count
        // to the new fragments.size() so dots and pages match.
        receiver = new OneBroadcastReceiverUtils(new IntentCallback() {
            @Override
            public void onIntentResult(Intent prevData) {
                if ("xiancitylist1".equals(prevData.getAction())) {
                    //收到广播后重新加载分页并刷新指示器

                    loadFragments();
                    pagerAdapter.offsetItemIds(10);
                    pagerAdapter.notifyDataSetChanged();

                    ((CircleNavigator) magicIndicator.getNavigator()).setCircleCount(fragments.size());

                    magicIndicator.getNavigator().notifyDataSetChanged();
                    magicIndicator.refresh();

                }
            }
        });
        // Registered on the host activity, so it stays registered until onDestroy removes it.
        getActivity().registerReceiver(receiver, filter);

        // 初始化fragments
        loadFragments();

        // The adapter gets the same fragments list that loadFragments later clears and refills.
        pagerAdapter = new XianPagerAdapter(getChildFragmentManager(), fragments);
        viewPager1.setAdapter(pagerAdapter);

        //选择城市
        lltAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens XianCitylistAty from the host activity with request code 1.
                AppNavigator.startActivityForResult2(getActivity(), XianCitylistAty.class, 1);
            }
        });

        //圆点指示器
        navigator = new CircleNavigator(getActivity());
        navigator.setFollowTouch(false);
        // Taken after loadFragments, so there is one dot per page.
        navigator.setCircleCount(fragments.size());
        navigator.setCircleColor(Color.WHITE);

        // Tapping a dot moves the pager to that page.
        navigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewPager1.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager1);

        // Keeps up to nine pages on each side of the current one alive instead of destroying them.
        viewPager1.setOffscreenPageLimit(9);

    }

    public DefaultxxFragement() {
        // Required empty public constructor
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
    public void onReset() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound before super.onCreateView runs. The superclass's return value is
        // discarded and this inflated view is returned.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);

        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Errors from unbinding, such as the IllegalStateException a second unbind throws, are
        // ignored.
        try {
            if (unbinder != null)
                unbinder.unbind();
        } catch (Exception e) {

        }
    }

    @Override
    public void onMessage(String json) {

    }

    @Override
    protected void loadLazyData() {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }
}
