/*
 * Shows one product passed in the launching Intent under the key "bean": its name, description and
 * website line, its first picture as a header image, a share button, and a toolbar that changes as
 * the page scrolls. initViews binds the views and reads the product. Only when a product is
 * present does it fill the text and header and attach the click listeners, so a missing or
 * unreadable extra leaves the screen unfilled and its buttons inert. Tapping the header opens
 * ScannImageActivity with the picture URLs and the header's on-screen bounds. onScrollChanged
 * recolours the toolbar and its icons from the vertical scroll offset, and the CompanyView
 * callbacks are empty.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.allcircle.PhoneLinkifier;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyPresenter;
import com.dalvivio.zlapp.Personalui.company.presenter.CompanyView;
import com.dalvivio.zlapp.Personalui.ScannImageActivity;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.bean.company.ProductListBean;
import com.dalvivio.zlapp.custom.GradationScrollView;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.DensityUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ShareUtils;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

public class ChanpinDetailAty extends BaseAty1<CompanyView, CompanyPresenter> implements CompanyView ,GradationScrollView.ScrollViewListener {

    /**
     * Pixel height DensityUtils gives for 48dp; onScrollChanged uses it as the length of the
     * scroll range over which the toolbar becomes opaque.
     */
    int toolbarHeight = DensityUtils.dipToPx(currentActivity, 48);

    @BindView(R.id.iv_bg_mine)
    ImageView ivBgMine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_web)
    TextView tvWeb;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.scrollView)
    GradationScrollView scrollView;
    @BindView(R.id.toolbar_mine)
    RelativeLayout toolbarMine;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.base_top_right_btn)
    LinearLayout baseTopRightBtn;

    /**
     * Product shown on this screen, set in initViews and null when the extra is missing or is not
     * a ProductListBean; every click listener below reads it.
     */
    ProductListBean product;


    @Override
    protected CompanyPresenter createPresenter() {
        // Each call returns a new CompanyPresenter obtained through newPresenter.
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(llBack);


        // getExtras() returns null when the Intent carries no extras, and the cast fails for
        // another type; both cases land in the catch, so product becomes null instead of the
        // screen crashing.
        try {
            product = (ProductListBean) getIntent().getExtras().getSerializable("bean");

        } catch (Exception e) {
            product = null;

        }
        // The share button gets a listener only when a product exists, so without one tapping it
        // does nothing.
        if (product != null) {

            baseTopRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMWeb web = new UMWeb(product.getP_web());
                    web.b(AppConstants.appTitle + baseTopText1.getText().toString());//标题
                    // The share image comes from the first picture's thumbnail, so this handler
                    // expects pic_list to hold at least one entry.
                    web.setThumb(ShareUtils.createMedia(product.getPic_list().get(0).getThumb(), currentActivity));  //缩略图
                    web.a("3秒找到好工作！\n" + AppConstants.appName + "拉近距离！");//描述

                    showShareBoard(product.getP_web(), currentActivity, web);
                }
            });
        }
        if (product != null) {
            tvDetail.setText(product.getP_info());
            tvTitle.setText(product.getP_name());
            // The website line is set only for a non-empty p_web; otherwise the layout's own text
            // stays.
            if (product.getP_web().length() > 0) {
                tvWeb.setText(PhoneLinkifier.linkify(currentActivity, "产品官网：" + product.getP_web()));
            }
            tvWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String webUrl = product.getP_web();
                    if (!webUrl.startsWith("http")) {
                        webUrl = "http://" + webUrl;
                    }
                    AppNavigator.openWebPage(currentActivity, webUrl);
                }
            });

            // Both loads target the same view, thumbnail first and full image second, and both are
            // skipped when the list is null or empty.
            if (product.getPic_list() != null && !product.getPic_list().isEmpty()) {
                ImageLoader.loadImageCrop(product.getPic_list().get(0).getThumb(), currentActivity, ivBgMine);

                ImageLoader.loadImageCrop(product.getPic_list().get(0).getUrl(), currentActivity, ivBgMine);
            }

            // Tapping the header opens the picture viewer on the first picture, sending two
            // parallel one-element lists (thumbnails under "images1", full images under "images")
            // plus the header's on-screen left, top, height and width.
            ivBgMine.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imgUrl = product.getPic_list().get(0).getUrl();
                    String imgUrl1 = product.getPic_list().get(0).getThumb();

                    ArrayList<String> picPreviewList = new ArrayList<>();
                    ArrayList<String> picPreviewList1 = new ArrayList<>();
                    picPreviewList1.add(imgUrl);
                    picPreviewList.add(imgUrl1);

                    try {
                        Intent intent = new Intent(BaseAty1.currentActivity, ScannImageActivity.class);

                        ArrayList<Integer> left = new ArrayList<>();
                        ArrayList<Integer> top = new ArrayList<>();
                        ArrayList<Integer> height = new ArrayList<>();
                        ArrayList<Integer> width = new ArrayList<>();
                        int[] location = new int[2];
                        // getLocationOnScreen fills location with the view's x and then y in
                        // screen pixels.
                        v.getLocationOnScreen(location);
                        left.add(location[0]);
                        top.add(location[1]);

                        height.add(v.getHeight());

                        width.add(v.getWidth());

                        intent.putStringArrayListExtra("images1", picPreviewList);//缩略图
                        intent.putStringArrayListExtra("images", picPreviewList1);//大图
                        intent.putIntegerArrayListExtra("left", left);
                        intent.putIntegerArrayListExtra("top", top);
                        intent.putIntegerArrayListExtra("height", height);
                        intent.putIntegerArrayListExtra("width", width);
                        // Position 0 selects the only entry in these lists.
                        intent.putExtra("position", 0);
                        // picPreviewList1 always holds one element here, so the viewer is started;
                        // overridePendingTransition(0, 0) turns off the default window animation.
                        if (picPreviewList1.size() > 0) {
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        }
                    } catch (Exception o) {
                        System.out.println(o.toString());
                    }
                }

            });
        }
    }



    protected CompanyPresenter newPresenter() {
        return new CompanyPresenter();
    }
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The toolbar fades in over the first toolbarHeight pixels of scrolling
        float alpha = (float) y / toolbarHeight * 255;
        // At y = 0 alpha is 0, so the title is fully transparent over a background set from
        // R.color.tou_ming, and the app_backc and app_farec icons are used.
        if (y <= 0) {
            imgBack.setImageResource(R.mipmap.app_backc);
            imgShare.setImageResource(R.mipmap.app_farec);
            toolbarMine.setBackgroundResource(R.color.tou_ming);
            baseTopText1.setTextColor(Color.argb((int) alpha, 255, 255, 255));
        } else if (y > 0 && y <= toolbarHeight) {
            imgBack.setImageResource(R.mipmap.app_backcw);
            imgShare.setImageResource(R.mipmap.app_farecw);
            baseTopText1.setTextColor(Color.argb((int) alpha, 255, 255, 255));
            toolbarMine.setBackgroundColor(Color.argb((int) alpha, 19, 183, 246));
        } else {
            imgBack.setImageResource(R.mipmap.app_backcw);
            imgShare.setImageResource(R.mipmap.app_farecw);
            toolbarMine.setBackgroundColor(Color.argb(255, 19, 183, 246));
            baseTopText1.setTextColor(getResources().getColor(R.color.white));
        }
    }
    @Override
    public void showResult(String result) {

    }

    @Override
    public void showDetail(String detail) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showSearchResult(String keyword) {

    }

    @Override
    public void initData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    /**
     * Layout resource for this screen; it must contain every id that ChanpinDetailAty_ViewBinding
     * looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.acticity_chanpindetail;
    }

    @Override
    public void onMessage(String json){
    }

}
