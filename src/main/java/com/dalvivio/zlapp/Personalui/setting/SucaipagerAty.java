/*
 * Hosts a tabbed screen of either picture or quotation material, chosen by the integer extra
 * "istp" (1 pictures, 2 quotations). initViews creates only the lists for the chosen kind, sets
 * the title and asks the presenter for the first page with type id 0 and cursor 0. The reply
 * arrives in onPicResult or showResult, which appends the categories and first items and then
 * builds one fragment per category in the ViewPager. Only the first fragment gets the preloaded
 * items and the server cursor. A MagicIndicator tab strip is then built from the same category
 * list and bound to the pager.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.setting.sucai.DefaultStyleFragement;
import com.dalvivio.zlapp.Personalui.setting.sucai.DefaultStyleFragementpic;
import com.dalvivio.zlapp.Personalui.company.FragmentAdapter;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.sucai.ScpicBean;
import com.dalvivio.zlapp.bean.sucai.SctxtBean;
import com.dalvivio.zlapp.custom.magicindicator.MagicIndicator;
import com.dalvivio.zlapp.custom.magicindicator.ViewPagerHelper;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dalvivio.zlapp.custom.magicindicator.buildins.commonnavigator.titles.ColorTitleView;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ScreenUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class SucaipagerAty extends BaseAty1 implements SucaiView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    //1 表示图片 2 表示名言
    int pageType;

    /**
     * These four lists are created only in initViews for the matching pageType, and the other pair
     * stays null. Each indicator adapter's getCount handles that null case.
     */
    private List<SctxtBean.DataBeanX.TypeListBean> textTypes;
    private List<SctxtBean.DataBeanX.DataBean> textData;
    private List<ScpicBean.DataBeanX.TypeListBean> picTypes;
    private List<ScpicBean.DataBeanX.DataBean> picData;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void onRefresh() {
        // UiCallback hook that shows the loading indicator with an empty message; onLoad dismisses
        // it again.
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }

    @Override
    public void showResult(String reponse) {
        // Parses the quotation reply; textTypes exists only when pageType is 2, so this path
        // expects the quotation request from initViews.
        SctxtBean typeBean = GsonHelper.fromJson(reponse, SctxtBean.class);
        // Any status other than 1 is a failure: the server's message is toasted and the status,
        // turned into a string, goes to the logout handler.
        if (typeBean.getResult_status() == 1) {
            if (typeBean.getData().getType_list() != null) {
                textTypes.addAll(typeBean.getData().getType_list());
            }
            if (typeBean.getData().getData() != null) {
                textData.addAll(typeBean.getData().getData());
            }
            // Forwards the reply's cursor so the first tab's load-more continues after these
            // items; an eid of 0 leaves that tab with nothing more to load.
            setupTextPager( typeBean.getData().getEid());
        } else {
            UiUtils.showToast(typeBean.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, typeBean.getResult_status() + "");
        }

    }

    @Override
    public void onPicResult(String reponse) {
        // Picture counterpart of showResult; picTypes exists only when pageType is 1.
        ScpicBean typeBean = GsonHelper.fromJson(reponse, ScpicBean.class);
        if (typeBean.getResult_status() == 1) {
            if (typeBean.getData().getType_list() != null) {
                picTypes.addAll(typeBean.getData().getType_list());
            }
            if (typeBean.getData().getData() != null) {
                picData.addAll(typeBean.getData().getData());
            }
            // The reply's eid is handed to the first picture tab through setPage.
            setupPicPager(typeBean.getData().getEid());
        } else {
            UiUtils.showToast(typeBean.getResult_str());
            UserSession.handleLogoutStatus(currentActivity, typeBean.getResult_status() + "");
        }

    }

    @Override
    public void onVouchResult(String response) {

    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sucaipageraty;
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        ScreenUtils.setStatusBarDark(currentActivity, true);
        // getInt falls back to 0 when the key is absent, and 0 matches neither branch, so then no
        // lists are created and nothing is fetched.
        pageType = getIntent().getExtras().getInt("istp", 0);
        if (1 == pageType) {
            picTypes = new ArrayList<>();
            picData = new ArrayList<>();
            baseTopText1.setText("图片素材");
            ((SettingPresenter) presenter).fetchPageRangeAlt(0, 0);
        } else if (2 == pageType) {
            textTypes = new ArrayList<>();
            textData = new ArrayList<>();
            baseTopText1.setText("名言素材");
            ((SettingPresenter) presenter).fetchPageRange(0, 0);
        }
    }

    /**
     * page is the server cursor (eid) from the first reply, not a page index.
     */
    public void setupTextPager(int page) {
        List<Fragment> fragmentList = new ArrayList<>();
        // One fragment per category, in server order, so tab position i matches textTypes.get(i)
        // in the indicator.
        for (int i = 0; i < textTypes.size(); i++) {
            DefaultStyleFragement fragement = DefaultStyleFragement.newInstance(textTypes.get(i));
            // Only the first tab gets the preloaded items and cursor, and only when there were
            // any. setDataList passes the same list object, so that fragment's refresh clears and
            // refills textData itself. The other tabs start empty and load their own category when
            // shown.
            if (i == 0 && textData.size() > 0) {
                fragement.setDataList(textData);
                fragement.setEid(page);
            }
            fragmentList.add(fragement);
        }
        // Each call builds a new adapter and fragment list, replacing whatever the pager held
        // before.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        setupTextIndicator();
    }

    private void setupTextIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while textTypes is null, so the strip shows no tabs instead of
                // failing.
                return textTypes == null ? 0 : textTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTitleView simplePagerTitleView = new ColorTitleView(context);
                simplePagerTitleView.setText(textTypes.get(position).getT_name());
                simplePagerTitleView.setNormalColor(0xff000000);
                // Unselected titles use 14 dp and the selected title 18 dp, both converted to
                // pixels for the screen density.
                simplePagerTitleView.setTexsizem(DensityUtils.toPx(context,14));
                simplePagerTitleView.setTexsizeSelect(DensityUtils.toPx(context,18));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured per title, so tapping the third title selects page
                        // 2.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setFillColor(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager so swiping and tapping keep the selected tab in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }


    /**
     * Same flow as setupTextPager, but for picture categories and DefaultStyleFragementpic tabs.
     */
    public void setupPicPager(int page) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < picTypes.size(); i++) {
            DefaultStyleFragementpic fragementpic = DefaultStyleFragementpic.newInstance(picTypes.get(i));
            // As with text, only the first tab receives picData and the cursor, and only if
            // picData is non-empty.
            if (i == 0 && picData.size() > 0) {
                fragementpic.setDataList(picData);
                fragementpic.setPage(page);
            }
            fragmentList.add(fragementpic);
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        setupPicIndicator();
    }

    private void setupPicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while picTypes is null, as in the text version.
                return picTypes == null ? 0 : picTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTitleView simplePagerTitleView = new ColorTitleView(context);
                simplePagerTitleView.setText(picTypes.get(position).getT_name());
                simplePagerTitleView.setNormalColor(0xff000000);
                simplePagerTitleView.setTexsizem(DensityUtils.toPx(context,14));
                simplePagerTitleView.setTexsizeSelect(DensityUtils.toPx(context,18));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setFillColor(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

}
