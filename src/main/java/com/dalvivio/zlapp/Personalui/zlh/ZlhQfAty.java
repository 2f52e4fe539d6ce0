/*
 * Builds a mass-send screen with three content types, each shown through its own input: a
 * clickable item row that opens ZLhtpListAty, an image chosen through a photo dialog, or a text
 * field. The three type tabs send their clicks to onClick, which maps each id to a code for
 * selectType. selectType restyles the tabs and decides which inputs are visible. A chosen or
 * captured image comes back through onActivityResult, which stores its path in imagePath and loads
 * it into ivPic.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.Personalui.zlh.creatsc.ZLhtpListAty;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.custom.CustomListview;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.ScreenUtils;

import java.util.List;

public class ZlhQfAty extends BaseAty1 implements SucaiView {
    //头部
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.base_title)
    RelativeLayout baseTitle;
    @BindView(R.id.rlt_top)
    RelativeLayout rltTop;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titme)
    TextView tvTitme;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    //选择类型
    @BindView(R.id.tv_qftp)
    TextView tvQftp;
    @BindView(R.id.tv_qfpic)
    TextView tvQfpic;
    @BindView(R.id.tv_qftext)
    TextView tvQftext;
    @BindView(R.id.llt_select)
    LinearLayout lltSelect;
    @BindView(R.id.customlist)
    CustomListview customlist;
    @BindView(R.id.tv_qf)
    TextView tvQf;
    @BindView(R.id.login_ok)
    TextView loginOk;
    @BindView(R.id.llt_qfitem)
    LinearLayout lltQfitem;
    /**
     * Path of the last image chosen or taken; only onActivityResult sets it.
     */
    String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhqfaty;
    }

    @Override
    public void initData() {

    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        baseTopText1.setText("群发");
        ScreenUtils.setStatusBarDark(currentActivity, true);
        topBack(baseTopLeftBtn);
        // The history button opens ZlhQfLsAty directly; the three tabs instead share this
        // activity's onClick.
        tvQf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(ZlhQfLsAty.class);
            }
        });
        // No tab is selected until the first tap, so until then the optional inputs keep the
        // visibility the layout gives them.
        tvQftp.setOnClickListener(this);
        tvQftext.setOnClickListener(this);
        tvQfpic.setOnClickListener(this);
    }

    @Override
    public void showResult(String jsonString) {

    }

    @Override
    public void onPicResult(String jsonString) {

    }

    @Override
    public void onVouchResult(String jsonString) {

    }

    @Override
    public void onMessage(String jsonString) {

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

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onClick(View v) {
        // Maps the tab ids to type codes 1, 2 and 3; other ids reaching this listener do nothing.
        switch (v.getId()) {
            case R.id.tv_qftp:
                selectType(1);
                break;
            case R.id.tv_qfpic:
                selectType(2);
                break;
            case R.id.tv_qftext:
                selectType(3);
                break;
        }
    }

    public void selectType(int type) {
        // Resets all three tabs to black text, a white background and the unselected icon, and
        // hides all four optional views, so only the chosen type's state remains; a type outside 1
        // to 3 leaves everything in this reset state.
        tvQftp.setTextColor(getResources().getColor(R.color.black));
        tvQftp.setBackgroundResource(R.color.white);
        tvQftp.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_pubpat0), null, null);
        tvQfpic.setTextColor(getResources().getColor(R.color.black));
        tvQfpic.setBackgroundResource(R.color.white);
        tvQfpic.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_pubpic0), null, null);
        tvQftext.setTextColor(getResources().getColor(R.color.black));
        tvQftext.setBackgroundResource(R.color.white);
        tvQftext.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_pubtxt0), null, null);
        ivClose.setVisibility(View.GONE);
        lltQfitem.setVisibility(View.GONE);
        etText.setVisibility(View.GONE);
        ivPic.setVisibility(View.GONE);
        switch (type) {
            case 1:
                // Type 1 shows the item row and close icon and highlights the first tab.
                lltQfitem.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                tvQftp.setTextColor(getResources().getColor(R.color.base_title_bg1));
                tvQftp.setBackgroundResource(R.drawable.app_pubstycho_bitmap);
                tvQftp.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_pubpat1), null, null);
                // The listener is set again on each selection; setOnClickListener replaces the old
                // one, so repeated taps do not stack listeners.
                lltQfitem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityPlain(ZLhtpListAty.class);
                    }
                });
                break;
            case 2:
                // Type 2 shows ivPic with the close icon, and tapping the image opens the photo
                // pick dialog.
                ivPic.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                tvQfpic.setTextColor(getResources().getColor(R.color.base_title_bg1));
                tvQfpic.setBackgroundResource(R.drawable.app_pubstycho_bitmap);
                tvQfpic.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_pubpic1), null, null);
                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPhotoPickDialog();
                    }
                });
                break;
            case 3:
                // Type 3 shows only the text field; unlike types 1 and 2 it leaves the close icon
                // hidden.
                etText.setVisibility(View.VISIBLE);
                tvQftext.setTextColor(getResources().getColor(R.color.base_title_bg1));
                tvQftext.setBackgroundResource(R.drawable.app_pubstycho_bitmap);
                tvQftext.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.app_pubtxt1), null, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Within this check the inner checks for Activity.RESULT_OK always pass.
        if (Activity.RESULT_OK == resultCode) {
            // Request code 10 reads the "select_result" list and keeps only its first path; code
            // 110 takes the inherited photoPath. In both cases the image is loaded into ivPic, and
            // other codes are ignored.
            switch (requestCode) {
                case 10:
                    if (resultCode == Activity.RESULT_OK) {
                        List<String> path = data.getStringArrayListExtra("select_result");
                        imagePath = path.get(0);
                        ImageLoader.loadImageSource(imagePath, this, ivPic);
                    }
                    break;
                case 110:
                    if (resultCode == Activity.RESULT_OK) {
                        imagePath = photoPath;
                        ImageLoader.loadImageSource(imagePath, this, ivPic);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
