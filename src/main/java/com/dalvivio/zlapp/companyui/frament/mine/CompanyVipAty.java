/*
 * Shows the company's business-licence and ID-card images for identity verification, lets the user
 * replace either one, and submits the chosen image ids. initViews asks the presenter for data, and
 * showEnterpriseStatus parses a status reply into the static vipStatus, keeps the two image ids
 * and makes both image rows open CompanyVipImgaty. When that screen returns result code 1 or 2,
 * onActivityResult reloads the matching image from vipStatus, which the child screen updates, and
 * arms the "完成" button. Pressing it sends the ids through saveCompanyContact, and onMessage closes
 * the screen when the reply status is 1.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.mine.rengzheng.VipstatusBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.companyui.changecompany.ChangeCompanyPresenter;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.LoadingDialog;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证身份
 */
public class CompanyVipAty extends BaseAty1 implements EnterpriseView {
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.img_licence)
    ImageView imgLicence;
    @BindView(R.id.img_licence_llt)
    LinearLayout imgLicenceLlt;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.img_card_llt)
    LinearLayout imgCardLlt;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    int pageType = 0;

    /**
     * Static so CompanyVipImgaty can read the current images and write newly uploaded ones
     * straight into it; it is shared by every instance and stays set after this screen finishes.
     */
    static VipstatusBean vipStatus;

    /**
     * Server ids of the licence and ID-card images; 0 means no image is known, and the done button
     * sends nothing while both are 0.
     */
    int yyzzId, sfzId;


    /**
     * The casts of presenter to ChangeCompanyPresenter in both screens rely on this being the type
     * created.
     */
    protected ChangeCompanyPresenter newPresenter() {
        return new ChangeCompanyPresenter();
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override

    public void initData() {

    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("认证企业身份");
        baseTopText2.setText("完成");
        // The done text starts in black1 and turns white only after a replacement image comes back
        // in onActivityResult.
        baseTopText2.setTextColor(getResources().getColor(R.color.black1));
        ((ChangeCompanyPresenter) presenter).loadCompanyList();

        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pendingDismiss is set only in onActivityResult after a replacement image, so
                // tapping done before any change does nothing.
                if (pendingDismiss) {
                    try {
                        // Either id may be 0: with yyzzId 12 and sfzId 0 the request sends sfz "0"
                        // and zz "12"; sq_txt is always sent empty.
                        if (yyzzId != 0 || sfzId != 0) {
                            Map<String, String> maps = new HashMap<String, String>();
                            maps.put("sq_txt", "");
                            maps.put("sfz", String.valueOf(sfzId));
                            maps.put("zz", String.valueOf(yyzzId));
                            ((ChangeCompanyPresenter) presenter).saveCompanyContact(maps);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // The dialog is created on first use and made non-cancellable, so it stays until onLoad
        // dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        showLoading("");
    }

    @Override
    public void showEnterpriseInfo(String data) {

    }

    @Override
    public void showEnterpriseStatus(String result) {
        vipStatus = GsonHelper.fromJson(result, VipstatusBean.class);
        // Status 1 is success; any other value is passed as a string to handleLogoutStatus and
        // result_str is shown as a toast.
        if (vipStatus.getResult_status() == 1) {

            // Each image is optional; a missing one keeps its id at 0 and its view empty.
            if (vipStatus.getData().getSfz() != null) {
                sfzId = vipStatus.getData().getSfz().getId();
                ImageLoader.loadImageCrop(vipStatus.getData().getSfz().getUrl(), this, imgCard);
            }
            if (vipStatus.getData().getYyzz() != null) {
                yyzzId = vipStatus.getData().getYyzz().getId();
                ImageLoader.loadImageCrop(vipStatus.getData().getYyzz().getUrl(), this, imgLicence);
            }
            // The rows become clickable only after a successful status; the "type" extra and the
            // request code are 1 for the licence and 2 for the ID card.
            imgLicenceLlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivityWithBundleForResult(CompanyVipImgaty.class,bundle,1);
                }
            });
            imgCardLlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    startActivityWithBundleForResult(CompanyVipImgaty.class,bundle,2);
                }
            });
        } else {
            UserSession.handleLogoutStatus(this, vipStatus.getResult_status() + "");
            UiUtils.showToast(vipStatus.getResult_str());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //点击照片返回
        switch (resultCode) {
            case 1:
                baseTopText2.setTextColor(getResources().getColor(R.color.white));
                pendingDismiss = true;
                if(vipStatus.getData().getYyzz()!=null) {
                    // Reloads from the URL the child just wrote into vipStatus, so the new upload
                    // is shown.
                    ImageLoader.loadImageNoMemory(vipStatus.getData().getYyzz().getUrl(), this, imgLicence);
                }
                // Takes the new id from the entry the child stored, so the done button submits it.
                yyzzId = vipStatus.getData().getYyzz().getId();
                break;
            case 2:
                baseTopText2.setTextColor(getResources().getColor(R.color.white));
                pendingDismiss = true;
                if(vipStatus.getData().getSfz()!=null) {
                    ImageLoader.loadImageNoMemory(vipStatus.getData().getSfz().getUrl(), this, imgCard);
                }
                sfzId = vipStatus.getData().getSfz().getId();
                break;
        }

    }

    @Override
    public void onMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when result_status is absent, so such a reply counts as a failure.
            if (jsonObject.optInt("result_status") == 1) {
                finish();
            } else {
                // getString throws if result_str is missing; the catch then skips the toast and
                // handleLogoutStatus.
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        // Called on a failed request; shows the shared network-error message.
        UiUtils.showNetworkError();
    }
    public void onNetError() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_companyvipaty;
    }
}
