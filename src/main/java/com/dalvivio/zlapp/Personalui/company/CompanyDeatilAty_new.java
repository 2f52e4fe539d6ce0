/*
 * Shows one company's detail screen: a header with logo, name, industry, size, funding and
 * website, an image gallery, and a tabbed pager with an intro page and a job-list page, plus a
 * share button. initData picks the request from the launch extras and hands it to the
 * CompanyPresenter. The response text comes back through showResult, which fills the header and
 * gallery, stores shareUrl and companyLogo for sharing, and then calls showCompanyInfo to build
 * the pages. onClick reads those two stored strings, and onDestroy stops the gallery kept in
 * advertisement.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyPresenter;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyView;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.adapter.BaseListAdapter2;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.company.CompanyInfoBeanS;
import com.dalvivio.zlapp.bean.company.ProductListBean;
import com.dalvivio.zlapp.custom.Advertisementsurl;
import com.dalvivio.zlapp.custom.picView.FixMultiViewPager;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.AppBarStateChangeListener;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.ShareUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompanyDeatilAty_new extends BaseAty1 implements CompanyView {
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_mine)
    RelativeLayout toolbarMine;
    @BindView(R.id.iv_bg_mine)
    ImageView ivBgMine;
    @BindView(R.id.iv_head_mine)
    ImageView ivHeadMine;
    @BindView(R.id.iv_head_mine1)
    ImageView ivHeadMine1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hangye)
    TextView tvHangye;
    @BindView(R.id.tv_guimo)
    TextView tvGuimo;
    @BindView(R.id.tv_guanwang)
    TextView tvGuanwang;
    @BindView(R.id.vp_fragment)
    FixMultiViewPager vpFragment;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_rongzi)
    TextView tvRongzi;
    @BindView(R.id.cweb_llt)
    LinearLayout cwebLlt;
    /**
     * Filled only by showCompanyInfo; its order must match the titles given to the tab strip,
     * since page i is shown under title i.
     */
    private List<Fragment> fragments;
    @BindView(R.id.llAdvertiseBoard1)
    LinearLayout llAdvertiseBoard1;
    /**
     * Created in showResult for each successful response that carries gallery images, and stopped
     * in onDestroy when present.
     */
    Advertisementsurl advertisement;
    ChanpiAdp chanpiAdapter;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    List<ProductListBean> products = new ArrayList<>();
    List<ProductListBean> otherProducts = new ArrayList<>();
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // The presenter is always a CompanyPresenter, and initData casts to that type. Returning
        // any other WeakReferenceHolder here would fail at that cast.
        return newPresenter();
    }

    /**
     * Read from the "cid" extra only when type is not 1, and 0 when that extra is absent.
     */
    private int companyId = 0;
    /**
     * 1 requests getCompanyHomepage with no id; any other value requests getCompanyInfo by
     * companyId. The value is also passed to the job-list page.
     */
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_companydetailaty_new;
    }

    /**
     * Initial share link and thumbnail. showResult replaces them, so a share made before a
     * successful response uses these values.
     */
    String companyLogo = "http";
    String shareUrl = "http";

    /**
     * Static adapter for job rows. getView inflates item_of_companydetail_job on first use and
     * keeps its ViewHolder in the view's tag, so a recycled view reuses the lookups done once by
     * ButterKnife.
     */
    public static class JobAdp extends BaseListAdapter2 {
        public JobAdp(Context context, List<? extends Object> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflating with a null parent means the layout params of the row's root from the
                // XML are not applied.
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_of_companydetail_job, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            return convertView;
        }

        /**
         * ButterKnife.bind in the constructor fills these fields through the matching job-row
         * binding, which throws if any id is missing from the row layout.
         */
        class ViewHolder {
            @BindView(R.id.tv_name_of_job_resume)
            TextView tvNameOfJobResume;
            @BindView(R.id.tv_arrange_of_pay_resume)
            TextView tvArrangeOfPayResume;
            @BindView(R.id.cb_select_resume)
            CheckBox cbSelectResume;
            @BindView(R.id.tv_location_resume)
            TextView tvLocationResume;
            @BindView(R.id.tv_exp_resume)
            TextView tvExpResume;
            @BindView(R.id.tv_edu_resume)
            TextView tvEduResume;
            @BindView(R.id.iv_headimg_resume)
            ImageView ivHeadimgResume;
            @BindView(R.id.tv_name_resume)
            TextView tvNameResume;
            @BindView(R.id.tv_duty_resume)
            TextView tvDutyResume;
            @BindView(R.id.tv_freshstate_resume)
            TextView tvFreshstateResume;
            @BindView(R.id.tv_reply_resume)
            TextView tvReplyResume;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Builds the pages from one response. The intro page and the job-list page each get the whole
     * CompanyInfoBeanS, and the job list also gets type. It then attaches the pager to the
     * SlidingTabLayout with mTitles and wires btnCommit.
     */
    public void showCompanyInfo(CompanyInfoBeanS companyInfo) {
        String[] mTitles = {"企业信息","招聘职位"};
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.tl_5);
        fragments = new ArrayList<>();
        // The loop index picks the fragment, so the pages come out in the same order as the
        // titles.
        for (int i = 0; i < mTitles.length; i++) {
            switch (i){
                case 0:
                    fragments.add(IntroFrament.newInstance(companyInfo));
                    break;
                case 1:
                    fragments.add(com.dalvivio.zlapp.Personalui.company.JoblistFrament.newInstance(companyInfo, type));
                    break;
                case 2:
                    fragments.add(com.dalvivio.zlapp.Personalui.company.ReviewFrament.newInstance(companyInfo, type));
                    break;
            }

        }
        vpFragment.setAdapter(new FragmentAdapter(getSupportFragmentManager(),fragments));
        // Opens on the first page, the intro.
        vpFragment.setCurrentItem(0);
        tabLayout.setViewPager(vpFragment,mTitles);
        vpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position == 2){
                    btnCommit.setVisibility(View.VISIBLE);
                }else{
                    btnCommit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The click reads the company's id and nick name when pressed and passes them to
        // SendReviewAty under the keys "id" and "name".
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle mBundle=new Bundle();
                mBundle.putInt("id",companyInfo.getCompany_info().getId());
                mBundle.putString("name",companyInfo.getCompany_info().getNick_name());
                startActivityWithExtras(SendReviewAty.class, mBundle);
            }
        });
    }

    /**
     * Stops the gallery if showResult created one and clears Glide's memory cache. Any exception
     * there is only printed, so super.onDestroy still runs.
     */
    @Override
    protected void onDestroy() {
        try{
            if(advertisement!=null){
                advertisement.stop();
            }
            Glide.get(this).clearMemory();

        }catch (Exception e){
             e.printStackTrace();
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * Expects a JSON object whose result_status is 1 on success, with the company under "data".
     * optInt gives 0 when the key is missing, which falls to the error branch. For example
     * {"result_status":0,"result_str":"x"} shows x as a toast and passes "0" to
     * UserSession.handleLogoutStatus.
     */
    @Override
    public void showResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("result_status") == 1) {
                // getString hands the data value to GsonHelper as text. It throws JSONException if
                // the key is absent; the catch below only prints it, and the screen stays
                // unfilled.
                final CompanyInfoBeanS info = GsonHelper.fromJson(json.getString("data"), CompanyInfoBeanS.class);
                shareUrl = info.getShare_url();
                // Each gallery image becomes an object holding head_img (full url) and
                // head_imgcahe (thumbnail). With three images the array holds three such objects
                // in response order.
                JSONArray array=new JSONArray();
                if(info.getCompany_xingxiang()!=null){
                    //设置公司形象
                    llAdvertiseBoard1.removeAllViews();
                    for (int i = 0; i < info.getCompany_xingxiang().size(); i++) {
                        JSONObject obj=new JSONObject();
                        obj.put("head_img",info.getCompany_xingxiang().get(i).getUrl());
                        obj.put("head_imgcahe",info.getCompany_xingxiang().get(i).getThumb());
                        array.put(obj);
                    }
                    // The board is emptied before the loop, so a later response replaces the old
                    // gallery view instead of adding a second one. A fresh Advertisementsurl is
                    // made each time, and the field then refers to the newest one, which onDestroy
                    // stops.
                    advertisement = new Advertisementsurl(this,false,LayoutInflater.from(this), 3000,true);
                    llAdvertiseBoard1.addView(advertisement.createView(array));
                }
                // The logo url is stored for the share thumbnail as well as loaded into the
                // header.
                companyLogo = info.getCompany_info().getC_logo();
                ImageLoader.loadProductImage(this,info.getCompany_info().getC_logo(),ivHeadMine,1);
                // The second head image is only made visible here, when vip is positive; a zero
                // vip leaves it as it was.
                if (info.getCompany_info().getVip() > 0) {
                    ivHeadMine1.setVisibility(View.VISIBLE);
                }


                baseTopText1.setText(info.getCompany_info().getNick_name());
                baseTopText1.setText(info.getCompany_info().getC_name());
                tvName.setText(info.getCompany_info().getC_name());
                tvHangye.setText(info.getCompany_info().getHangye());
                tvGuimo.setText(info.getCompany_info().getGuimo());
                // Funding text is hidden when it is empty; this method does not make it visible
                // again.
                if (!StringUtils.isEmpty(info.getCompany_info().getRongzi())) {
                    tvRongzi.setText(info.getCompany_info().getRongzi());
                } else {
                    tvRongzi.setVisibility(View.GONE);
                }
                // The website row is hidden when the url is null or empty. The text and click
                // handler below are set only when the url has characters.
                if (info.getCompany_info().getC_web() == null || StringUtils.isEmpty(info.getCompany_info().getC_web())) {
                    cwebLlt.setVisibility(View.GONE);
                } else {
                    cwebLlt.setVisibility(View.VISIBLE);
                }

                if (info.getCompany_info().getC_web() != null && info.getCompany_info().getC_web().length() > 0) {
                    tvGuanwang.setText(info.getCompany_info().getC_web());
                    tvGuanwang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click reads the url from info when pressed and opens it from
                            // currentActivity.
                            AppNavigator.openWebPage(currentActivity, info.getCompany_info().getC_web());
                        }
                    });
                } else {
                    tvGuanwang.setText("");
                }
                // The pages are built last, after the header, and only on success.
                showCompanyInfo(info);

            } else {
                // On failure result_status is read again as a string for the logout check.
                UiUtils.showToast(json.getString("result_str"));
                //判断登录状态
                UserSession.handleLogoutStatus(this,json.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDetail(String result) {

    }

    @Override
    public void showSearchResult(String keyword) {

    }

    @Override
    public void onMessage(String s) {

    }

    /**
     * Reaches the tab strip through the private mTabStrip field of the TabLayout class by
     * reflection. It then gives every tab an equal share of the width (width 0, weight 1) with the
     * given side margins. Dips become pixels with the system display metrics, and the int cast
     * truncates: 5 dip at a density of 1.5 gives 7.5, stored as 7 px.
     */
    public void setTabPadding(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is zeroed so that only the margins set below space the tabs.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * Registers the app bar listener and the top-bar clicks. baseTopRightBtn goes to this
     * activity's onClick, and ll_back finishes the activity.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        //设置toolbar
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed shows app_back, app_fare and a white title. Every other state uses
                // app_backc, app_farec and the tou_ming colour.
                if (state == State.COLLAPSED) {
                    //折叠状态
                    imgBack.setImageResource(R.mipmap.app_back);
                    imgShare.setImageResource(R.mipmap.app_fare);
                    baseTopText1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    //非折叠状态
                    imgBack.setImageResource(R.mipmap.app_backc);
                    imgShare.setImageResource(R.mipmap.app_farec);
                    baseTopText1.setTextColor(getResources().getColor(R.color.tou_ming));
                }
            }
        });

        baseTopRightBtn.setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener((View v) -> onBackClicked(v));

    }
    private void onBackClicked(final View view) {
        finish();
    }
    /**
     * type defaults to 0 when the extra is missing. A null from getExtras is also caught and
     * treated as 0.
     */
    @Override
    public void initData() {
        try {
            type = getIntent().getExtras().getInt("type", 0);
        } catch (Exception e) {
            type = 0;
        }

        // The presenter is cast to CompanyPresenter, which newPresenter supplies. Type 1 loads the
        // homepage without an id; any other type loads the company named by "cid", or 0 if that
        // extra is absent.
        if (type == 1) {
            ((CompanyPresenter) presenter).getCompanyHomepage();
        } else {
            companyId = getIntent().getExtras().getInt("cid", 0);
            ((CompanyPresenter) presenter).getCompanyInfo(companyId);
        }
    }

    /**
     * Protected factory used by createPresenter; a subclass can return its own CompanyPresenter
     * here.
     */
    protected CompanyPresenter newPresenter() {
        return new CompanyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds the share content on every click from the current shareUrl, title text and
     * companyLogo, so a click before showResult shares the initial "http" values. Only
     * base_top_right_btn is handled; it opens the share board with the link, this activity and the
     * web media.
     */
    @Override
    public void onClick(View v) {
        final UMWeb web = new UMWeb(shareUrl);
        web.b(AppConstants.appTitle + baseTopText1.getText().toString() + "招兵买马中！让屌丝逆袭成土豪！");
        //传入要分享的图片
        web.setThumb(ShareUtils.createMedia(companyLogo,currentActivity));
        web.a("3秒找到好工作！\n" + AppConstants.appName + "拉近距离！");
        View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        switch (v.getId()) {
            case R.id.base_top_right_btn:
                showShareBoard(shareUrl, this, web);
                break;

        }
    }

    /**
     * onRefresh shows the loading indicator with empty text, onLoad dismisses it, and onReset
     * shows the network-error message.
     */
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
        UiUtils.showNetworkError();
    }


    /**
     * Receives a selection change as a boolean; the adapter stores it through setItemListener.
     */
    interface ChanpiSelectListener {
        void onSelected(boolean sel);
    }

    /**
     * Inner (non-static) adapter, because the image click calls overridePendingTransition on the
     * enclosing activity. getView fills each row with the product's name, info, link and first
     * picture.
     */
    public class ChanpiAdp extends BaseListAdapter2 {

        ChanpiSelectListener listener = null;

        int columns = 3;

        public void setItemListener(ChanpiSelectListener listener) {
            this.listener = listener;
        }

        public void setColumns(int column) {
            this.columns = column;
        }

        public ChanpiAdp(Context context, List<? extends Object> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_of_companydetail_chanpin, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every item must be a ProductListBean, or this cast throws.
            final ProductListBean product = (ProductListBean) items.get(position);
            // The link row becomes INVISIBLE rather than GONE, so it keeps its space. Both
            // branches set visibility, so a recycled view does not keep the previous product's
            // link state.
            if (product.getP_web() == null || StringUtils.isEmpty(product.getP_web())) {
                holder.chanpin_llt.setVisibility(View.INVISIBLE);
            } else {
                holder.chanpin_llt.setVisibility(View.VISIBLE);
                holder.chanpinUrl.setText(product.getP_web());
                holder.chanpinUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppNavigator.openWebPage(context, product.getP_web());
                    }
                });
            }

            // Only the first picture is used: its thumbnail goes into the row, and the click opens
            // its full url.
            if (product.getPic_list() != null && product.getPic_list().size() > 0) {
                ImageLoader.loadProductImage(context,product.getPic_list().get(0).getThumb() , holder.chanpinImg, 1);
                holder.chanpinImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String image1= product.getPic_list().get(0).getUrl();
                        String imageC= product.getPic_list().get(0).getThumb();
                        // images holds the full url and images1 the thumbnail, one entry each,
                        // matching position 0.
                        ArrayList<String> Images1 = new ArrayList<String>();
                        ArrayList<String> Images = new ArrayList<String>();
                        Images.add(image1);
                        Images1.add(imageC);

                        try {
                            Intent intent = new Intent(context, ScannImageActivity.class);
                            ArrayList<Integer> left = new ArrayList<Integer>();
                            ArrayList<Integer> top = new ArrayList<Integer>();
                            ArrayList<Integer> height = new ArrayList<Integer>();
                            ArrayList<Integer> width = new ArrayList<Integer>();
                            // 获取这个图片的坐标
                            int[] points = new int[2];
                            // The tapped view's screen position and size go into one-element lists
                            // under left, top, height and width, alongside the image lists.
                            v.getLocationOnScreen(points);
                            left.add(points[0]);
                            top.add(points[1]);
                            height.add(v.getHeight());
                            width.add(v.getWidth());
                            intent.putStringArrayListExtra("images1", Images1);
                            intent.putStringArrayListExtra("images", Images);
                            intent.putIntegerArrayListExtra("left", left);
                            intent.putIntegerArrayListExtra("top", top);
                            intent.putIntegerArrayListExtra("height", height);
                            intent.putIntegerArrayListExtra("width", width);
                            int postions = 0;
                            intent.putExtra("position", postions);
                            if (Images.size() > 0) {
                                context.startActivity(intent);
                                // Calling overridePendingTransition(0, 0) right after
                                // startActivity turns off the default transition animation.
                                overridePendingTransition(0, 0);
                            }
                        } catch (Exception e) {
                            // Any failure while building or starting the intent is only printed to
                            // standard output.
                            System.out.println(e.toString());
                        }

                    }
                });
            } else {
                // With no pictures the loader is still called, with an empty path, so every row
                // issues a load for its own product.
                ImageLoader.loadProductImage(context,"", holder.chanpinImg, 1);
            }
            holder.chanpinName.setText(product.getP_name());
            holder.chanpinDetail.setText(product.getP_info());

            return convertView;
        }

        /**
         * Bound through the product-row binding. chanpin_llt is the container whose visibility
         * getView switches by whether a link is present.
         */
        class ViewHolder {
            @BindView(R.id.chanpin_img)
            ImageView chanpinImg;
            @BindView(R.id.chanpin_name)
            TextView chanpinName;
            @BindView(R.id.chanpin_detail)
            TextView chanpinDetail;
            @BindView(R.id.chanpin_url)
            TextView chanpinUrl;
            @BindView(R.id.chanpin_llt)
            LinearLayout chanpin_llt;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
