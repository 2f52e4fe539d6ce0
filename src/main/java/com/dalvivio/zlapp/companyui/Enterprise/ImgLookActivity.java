package com.dalvivio.zlapp.companyui.Enterprise;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterprisePresenter;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.custom.picView.FixMultiViewPager;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.UiUtils;

import java.util.ArrayList;

/**
 * Full-screen viewer of the company images passed by CompanyImgActivity ("images", "imageid",
 * "position"). The top right "删除" removes the shown image on the server; after a removal the
 * result code is 100, which makes CompanyImgActivity reload its list.
 */
public class ImgLookActivity extends BaseAty1 implements EnterpriseView {
    @BindView(R.id.vp_img)
    FixMultiViewPager vpImg;
    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.base_top_text1)
    TextView tvNumImg;

    ArrayList<String> images;
    ArrayList<String> imageIds;
    vpImageAdapter adapter;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new EnterprisePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_img_look;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        images = getIntent().getStringArrayListExtra("images");
        imageIds = getIntent().getStringArrayListExtra("imageid");
        if (images == null) images = new ArrayList<>();
        if (imageIds == null) imageIds = new ArrayList<>();
        llBackBlue.setOnClickListener(this);
        baseTopText2.setText("删除");
        baseTopText2.setOnClickListener(this);
        adapter = new vpImageAdapter(this, images);
        vpImg.setAdapter(adapter);
        vpImg.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        vpImg.setCurrentItem(position);
        showNumber(position);
    }

    private void showNumber(int position) {
        tvNumImg.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.base_top_text2:
                if (vpImg.getCurrentItem() < imageIds.size()) {
                    ((EnterprisePresenter) presenter).deleteCompanyPic(imageIds.get(vpImg.getCurrentItem()));
                }
                break;
        }
    }

    @Override
    public void onMessage(String result) {
        MsgBean msgBean = GsonHelper.fromJson(result, MsgBean.class);
        if (msgBean.getResult_status() == 1) {
            int position = vpImg.getCurrentItem();
            images.remove(position);
            imageIds.remove(position);
            setResult(100);
            if (images.isEmpty()) {
                finish();
                return;
            }
            adapter = new vpImageAdapter(this, images);
            vpImg.setAdapter(adapter);
            int current = Math.min(position, images.size() - 1);
            vpImg.setCurrentItem(current);
            showNumber(current);
        } else {
            UiUtils.showToast(msgBean.getResult_str());
        }
    }

    @Override
    public void showEnterpriseInfo(String result) {
    }

    @Override
    public void showEnterpriseStatus(String result) {
    }

    @Override
    public void showResult(String result) {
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
        UiUtils.showNetworkError();
    }
}
