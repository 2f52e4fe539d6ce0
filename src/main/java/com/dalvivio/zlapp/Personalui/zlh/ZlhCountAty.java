/*
 * Shows a statistics screen with two CountFragement pages in a CustomScrollViewPager that cannot
 * be swiped. Pages change only when the user or picture tab is tapped. initViews binds the views,
 * sets the title and status bar, builds the fragment list and wires the tab clicks. Each click
 * restyles the tabs through updateTabState and then jumps the pager to the matching page. The base
 * class gets its SettingPresenter from createPresenter, which defers to newPresenter.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.company.FragmentAdapter;
import com.dalvivio.zlapp.Personalui.zlh.count.CountFragement;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.custom.viewpager.CustomScrollViewPager;
import com.dalvivio.zlapp.untils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ZlhCountAty extends BaseAty1 implements SucaiView {

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    LinearLayout baseTopText2;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.base_title)
    RelativeLayout baseTitle;
    @BindView(R.id.viewpager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.llt_user)
    LinearLayout lltUser;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.llt_pic)
    LinearLayout lltPic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhcountaty;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initViews() {
        // Binding must come first, because every @BindView field is null until this call and the
        // lines below dereference them.
        ButterKnife.bind(this);
        baseTopLeftBtn.setOnClickListener(v -> ZlhCountAty.this.onTopLeftClick(v));
        baseTopText1.setText("数据统计");
        ScreenUtils.setStatusBarDark(currentActivity, true);
        // Page order matters: index 0 holds CountFragement.newInstance(1) and index 1 holds
        // newInstance(2). So the user tab (index 0) shows the fragment built with 1, and the
        // picture tab (index 1) shows the one built with 2.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(CountFragement.newInstance(1));
        fragments.add(CountFragement.newInstance(2));
        // Swiping is off, so pages change only through the tab clicks below, which keeps the
        // highlighted tab and the visible page in step.
        viewpager.setScrollable(false);
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        lltPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab style is updated before the page switch; passing false to setCurrentItem
                // jumps straight to page 1 instead of animating a scroll.
                updateTabState(1);
                viewpager.setCurrentItem(1,false);
            }
        });
        lltUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTabState(0);
                viewpager.setCurrentItem(0,false);
            }
        });
    }

    @Override
    public void initData() {

    }

    private void onTopLeftClick(View view) {
        exitActivity();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {
        // Hides the loading indicator from the base class; nothing is fetched here.
        dismissLoading();
    }

    @Override
    public void onReset() {

    }

    // Highlights the selected tab (1 = pictures, 0 = users) and resets the other one
    public void updateTabState(int index){
        // Both tabs are reset to black text and their unselected icons first. As a result exactly
        // one tab ends up highlighted for index 0 or 1, and any other index leaves both
        // unselected.
        tvPic.setTextColor(getResources().getColor(R.color.black));
        tvPic.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_pubimte0),null,null,null);
        tvUser.setTextColor(getResources().getColor(R.color.black));
        tvUser.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_pubuser0),null,null,null);
        // Example: updateTabState(1) turns tvPic to base_title_bg1 with app_pubimte1, while tvUser
        // keeps the black text and app_pubuser0 set by the reset above.
        if(1 == index){
            tvPic.setTextColor(getResources().getColor(R.color.base_title_bg1));
            tvPic.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_pubimte1),null,null,null);
        }else if(0 == index){
            tvUser.setTextColor(getResources().getColor(R.color.base_title_bg1));
            tvUser.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.app_pubuser1),null,null,null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Delegates to newPresenter, so a subclass can supply a different presenter by overriding
        // that one method.
        return newPresenter();
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onPicResult(String result) {

    }

    @Override
    public void onVouchResult(String result) {

    }

    @Override
    public void onMessage(String event) {

    }
}
