/*
 * Shows a company's introduction text and a horizontally scrolling product carousel, both read
 * from the CompanyInfoBeanS that newInstance stores in the arguments. initView copies the product
 * list and decides whether the text gets a toggle icon. It then wires that toggle and the
 * carousel, whose counter reads current page over total. Views are bound by ButterKnife in
 * onCreateView, before the superclass call, and released in onDestroyView. The CompanyView
 * callbacks are empty here.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyPresenter;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyView;
import com.dalvivio.zlapp.base.BaseFragment;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.company.CompanyInfoBeanS;
import com.dalvivio.zlapp.bean.company.ProductListBean;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

public class IntroFrament extends BaseFragment implements CompanyView {


    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_jianjie)
    ImageView ivJianjie;
    @BindView(R.id.iv_jianjie_llt)
    LinearLayout ivJianjieLlt;
    @BindView(R.id.ultraviewpager)
    UltraViewPager ultraViewPager;
    @BindView(R.id.chanpin_llt)
    LinearLayout chanpinLlt;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Copy of the bean's product list. It is both the carousel adapter's data and the total in the
     * counter.
     */
    List<ProductListBean> productList = new ArrayList<>();
    /**
     * Toggle flag for the intro text; starts false and flips on each tap.
     */
    boolean expanded;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder binder;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return (createIntroPresenter());
    }

    protected CompanyPresenter createIntroPresenter() {

        return new CompanyPresenter();
    }

    /**
     * Stores the bean as a Serializable under "bean". initView reads it back with getArguments, so
     * the fragment must be created through this method.
     */
    public static IntroFrament newInstance(CompanyInfoBeanS bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        IntroFrament fragment = new IntroFrament();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {

        CompanyInfoBeanS bean = (CompanyInfoBeanS) getArguments().getSerializable("bean");
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);//设置模式
        // Clears first, so running initView again does not duplicate products.
        productList.clear();
        if (bean.getProduct_list() != null) {
            productList.addAll(bean.getProduct_list());
        }
        // The product section is made visible only when there is at least one product.
        if (productList.size() > 0) {
            chanpinLlt.setVisibility(View.VISIBLE);
        }
        // Runs once, just before the first draw after the text is laid out, when getLineCount is
        // known. It removes itself and shows the toggle icon only for text over six lines with at
        // least one product. Returning true lets that draw go ahead.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                if (tvContent.getLineCount() > 6&&productList.size()>0) {

                    ivJianjie.setVisibility(View.VISIBLE);
                } else {

                    ivJianjie.setVisibility(View.GONE);
                }
                return true;
            }
        });

        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(bean.getCompany_info().getC_info());
        // With no products the text gets unlimited lines, and the pre-draw check hides the icon,
        // so the full text is always shown.
        if (productList.size() == 0)
        { //没有产品时显示全部简介
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        ivJianjieLlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With expanded true, a tap removes the line limit, sets the app_shrink icon and
                // clears the flag. Otherwise the text is capped at 6 lines, the icon becomes
                // app_spread and the flag is set. The first tap therefore applies the 6-line cap.
                if (expanded) { //收缩状态

                    expanded = false;

                    ivJianjie.setBackgroundResource(R.mipmap.app_shrink);
                    tvContent.setMaxLines(Integer.MAX_VALUE);

                    tvContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));

                } else { //展开状态
                    expanded = true;

                    tvContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT));
                    tvContent.setMaxLines(6);
                    ivJianjie.setBackgroundResource(R.mipmap.app_spread);
                }

            }
        });

        CJUltraPagerAdapter adapter = new CJUltraPagerAdapter(productList, getActivity());
        ultraViewPager.setAdapter(adapter);
        ultraViewPager.setMultiScreen(0.8f);
        ultraViewPager.setAutoMeasureHeight(true);
        ultraViewPager.setPageTransformer(false, new CUltraScaleTransformer());

        // The counter is 1-based: selecting page index 2 of 5 shows "3" and "/5".
        tvSelect.setText("1");
        tvNum.setText("/" + productList.size());
        ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                tvSelect.setText((i + 1) + "");
                tvNum.setText("/" + productList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Refreshes the adapter after productList is filled and the pager is configured.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showCompanyList(String obj) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Inflates the layout and binds the fields before calling the superclass. The superclass's
     * returned view is ignored in favour of this root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        binder = ButterKnife.bind(this, rootView);

        super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Unbinds after the superclass teardown; the unbinder throws if it is called twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void showSearchResult(String obj) {

    }

    @Override
    public void showDetail(String obj) {

    }

    @Override
    public void showResult(String obj) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_intro;
    }
}
