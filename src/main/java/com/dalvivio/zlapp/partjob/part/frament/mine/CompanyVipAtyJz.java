/*
 * Shows the enterprise certification screen, with tiles for the business licence (yyzz) and the ID
 * card (sfz). showEnterpriseStatus parses the status reply into the static vipStatus, loads both
 * pictures with their ids and makes each tile launch CompanyVipImgaty for a result, with type and
 * request code 1 for the licence and 2 for the card. onActivityResult reloads the matching picture
 * from vipStatus, saves its id, recolours the done button and sets pendingDismiss. After that, the
 * done button submits the ids through saveCompanyContact, and a successful reply in onMessage
 * closes the screen. onRefresh and onLoad show and hide a non-cancelable loading dialog around
 * requests.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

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
import com.dalvivio.zlapp.companyui.frament.mine.CompanyVipImgaty;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.LoadingDialog;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyVipAtyJz extends BaseAty1 implements EnterpriseView {
    /**
     * Static, so it is shared by all instances of this activity. onActivityResult reads whatever
     * status was last stored here.
     */
    static VipstatusBean vipStatus;

    /**
     * Id of the licence image, sent as "zz". 0 means no licence has been set yet.
     */
    int licenseId;
    /**
     * Id of the ID-card image, sent as "sfz". 0 means no card has been set yet.
     */
    int idCardId;

    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.img_licence)
    ImageView imgLicence;
    @BindView(R.id.img_licence_llt)
    LinearLayout imgLicenceLlt;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.img_card_llt)
    LinearLayout imgCardLlt;

    int mode=0;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("认证企业身份");
        baseTopText2.setText("完成");
        // Starts black and turns white in onActivityResult once a picture result arrives.
        baseTopText2.setTextColor(getResources().getColor(R.color.black1));
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit runs only after a picture result has set pendingDismiss.
                if (pendingDismiss) {
                    try {
                        // At least one id must be non-zero. Example: with a licenseId of 12 and an
                        // idCardId of 0, the map sends sfz "0" and zz "12".
                        if (licenseId != 0 || idCardId != 0) {
                            Map<String, String> map = new HashMap<>();
                            map.put("sq_txt", "");
                            map.put("sfz", String.valueOf(idCardId));
                            map.put("zz", String.valueOf(licenseId));
                            ((ChangeCompanyPresenter) presenter).saveCompanyContact(map);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    protected ChangeCompanyPresenter newPresenter() {
        return new ChangeCompanyPresenter();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onRefresh() {
        // Creates the shared dialog on first use and makes it ignore outside touches and back
        // presses before showLoading is called.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when the key is missing, so such a reply takes the failure branch. A
            // successful reply closes the screen.
            if (jsonObject.optInt("result_status") == 1) {
                finish();
            } else {
                // getString throws when "result_str" or "result_status" is absent. The catch below
                // then only prints the error, and no toast or logout check happens.
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_companyvipaty;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. Result 1 refreshes the licence tile and result
        // 2 refreshes the card tile; any other code changes nothing.
        switch (resultCode) {
            case 1:
                baseTopText2.setTextColor(getResources().getColor(R.color.white));
                pendingDismiss = true;
                if (vipStatus.getData().getYyzz() != null) {
                    ImageLoader.loadImageNoMemory(vipStatus.getData().getYyzz().getUrl(), this, imgLicence);
                }
                licenseId = vipStatus.getData().getYyzz().getId();
                break;
            case 2:
                baseTopText2.setTextColor(getResources().getColor(R.color.white));
                pendingDismiss = true;
                if (vipStatus.getData().getSfz() != null) {
                    ImageLoader.loadImageNoMemory(vipStatus.getData().getSfz().getUrl(), this, imgCard);
                }
               idCardId = vipStatus.getData().getSfz().getId();
                break;
            default:
                break;

        }
    }

    @Override
    public void showEnterpriseInfo(String result) {

    }

    @Override
    public void showEnterpriseStatus(String result) {
        // Stored in the static field so that later picture results can read the same data.
        vipStatus = GsonHelper.fromJson(result, VipstatusBean.class);
        // Only a successful status fills the ids and attaches the tile click handlers. On failure
        // the tiles stay inert.
        if (vipStatus.getResult_status() == 1) {

            if (vipStatus.getData().getSfz() != null) {
                idCardId = vipStatus.getData().getSfz().getId();
                ImageLoader.loadImageCrop(vipStatus.getData().getSfz().getUrl(), this, imgCard);
            }
            if (vipStatus.getData().getYyzz() != null) {
                licenseId = vipStatus.getData().getYyzz().getId();
                ImageLoader.loadImageCrop(vipStatus.getData().getYyzz().getUrl(), this, imgLicence);
            }

            // Type 1 and request code 1 both identify the licence.
            imgLicenceLlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivityWithBundleForResult(CompanyVipImgaty.class, bundle, 1);
                }
            });

            // Type 2 and request code 2 both identify the ID card.
            imgCardLlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    startActivityWithBundleForResult(CompanyVipImgaty.class, bundle, 2);
                }
            });

        } else {
            // Non-success status goes to the session helper as a string, then the server text is
            // shown.
            UserSession.handleLogoutStatus(this, vipStatus.getResult_status() + "");
            UiUtils.showToast(vipStatus.getResult_str());

        }
    }
}
