/*
 * Lets a user pick a business licence image and an ID card image, upload each, and submit their
 * ids for enterprise verification. Tapping either area sets pickTarget and opens the photo picker.
 * onActivityResult takes the chosen gallery path (request 10) or the camera path (request 110) and
 * uploads it through ImageFileUtils and ChangeCompanyPresenter. showResult stores the returned id
 * as the licence image, and showEnterpriseInfo stores it as the ID card image. Submitting sends
 * cid, sfz and zz, and onMessage then leaves according to the launch type.
 */
package com.dalvivio.zlapp.partjob.part.pre;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Up_PicNew.UppicBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.companyui.changecompany.ChangeCompanyPresenter;
import com.dalvivio.zlapp.companyui.fastper.ComplainActivity;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.LoadingDialog;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyBindActivityjz extends BaseAty1 implements EnterpriseView {
    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_ren_zheng;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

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
    @BindView(R.id.activity_company_ren_zheng)
    LinearLayout activityCompanyRenZheng;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;
    @BindView(R.id.login_ok)
    TextView loginOk;

    /**
     * Which image the current pick is for: 1 is the licence and 2 is the ID card. It is set in
     * onClick and read again when the picker returns.
     */
    int pickTarget = 0;
    /**
     * Sent as "cid" on submit and as "uid" to the complaint screen. It stays 0 when no company id
     * is available.
     */
    int companyId = 0;

    /**
     * Like licenceImageId below, 0 means no successful upload yet; the submit check relies on
     * this.
     */
    int idCardImageId;//身份证图片id
    int licenceImageId;//营业执照图片id
    String cardImagePath = "";//身份证图片路径
    String licencePath = "";//营业执照图片路径
    int type = 0;//启动这个界面的方式

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("认证企业身份");
        imgLicenceLlt.setOnClickListener(this);
        imgCardLlt.setOnClickListener(this);
        // Launch mode. 0 takes the company id from the saved login info and any other value takes
        // it from the "cid" extra. onMessage acts differently for 1 and 2.
        type = getIntent().getExtras().getInt("type", 0);
        if (type == 0) {
            companyId = UserSession.getBeanValue("tel_login", UInfoBean.class).getJz_cid();
        } else {
            companyId = getIntent().getExtras().getInt("cid", 0);
        }
        baseTopText2.setText("举报");
        baseTopText2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                // The "uid" key is only put in the bundle when a company id is known.
                if (companyId != 0) {
                    bundle.putInt("uid", companyId);
                }
                startActivityWithExtras(ComplainActivity.class, bundle);
            }
        });

    }

    @Override
    public void initData() {
    }


    /**
     * 上传图片
     *
     * @param path   图片路径
     * @param target 1 营业执照，2 身份证
     */
    public void uploadImage(String path, final int target) {
        // An empty path returns before the loading dialog is shown, so nothing needs dismissing.
        if (StringUtils.isEmpty(path)) {
            return;
        }
        showLoading("");
        // The target passed here comes back in onPartsReady and picks the call: 1 goes to
        // uploadCompanyImage and 2 to uploadCompanyFile. Any other value sends nothing.
        ImageFileUtils.prepareUploadPart(this, 2, path, ImageFileUtils.cacheDirName, target, new ImageFileUtils.UploadCallback() {
            @Override
            public void onSuccess(List<File> images) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onPartsReady(Map<String, RequestBody> uploadPart, int target) {
                switch (target) {
                    case 1:
                        ((ChangeCompanyPresenter) presenter).uploadCompanyImage(uploadPart);
                        break;
                    case 2:
                        ((ChangeCompanyPresenter) presenter).uploadCompanyFile(uploadPart);
                        break;
                }
            }
        });
    }

    @Override
    public void showResult(String result) {
        UppicBean bean = GsonHelper.fromJson(result, UppicBean.class);
        if (bean.getResult_status() == 1) {
            // On success, the preview shows the image from licencePath and keeps the id of the
            // first returned item; submit sends that id as "zz".
            ImageLoader.loadImageNoMemory(licencePath, this, imgLicence);
            licenceImageId = bean.getData().get(0).getId();
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    protected ChangeCompanyPresenter newPresenter() {
        return new ChangeCompanyPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_licence_llt:
                pickTarget = 1;
                showPhotoPickDialog();
                break;
            case R.id.img_card_llt:
                pickTarget = 2;
                showPhotoPickDialog();
                break;
        }
    }

    @Override
    public void showEnterpriseInfo(String result) {
        // The ID card counterpart of showResult: it previews cardImagePath and keeps the first
        // returned id, which submit sends as "sfz".
        UppicBean bean = GsonHelper.fromJson(result, UppicBean.class);
        if (bean.getResult_status() == 1) {
            ImageLoader.loadImageNoMemory(cardImagePath, this, imgCard);
            idCardImageId = bean.getData().get(0).getId();
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void showEnterpriseStatus(String result) {

    }

    /**
     * 更新提交按钮状态，任一图片路径存在时允许提交
     */
    public void updateSubmitButton() {
        // Enables submit once either image path is set. Each call sets a fresh listener that
        // replaces the earlier one.
        if (!StringUtils.isEmpty(cardImagePath) || !StringUtils.isEmpty(licencePath)) {
            loginOk.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
            loginOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with companyId 0 and idCardImageId 12, the condition is true, so
                    // the request is still sent, with "zz" as "0". With companyId 5 and only
                    // licenceImageId 8, it is also sent, with "sfz" as "0".
                    if ((companyId != 0 && licenceImageId != 0) || idCardImageId != 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("cid", String.valueOf(companyId));
                        map.put("sfz", String.valueOf(idCardImageId));
                        map.put("zz", String.valueOf(licenceImageId));
                        ((ChangeCompanyPresenter) presenter).updateCompanyName(map);
                    }
                }
            });
        }
    }

    /**
     * Back presses reach the base class only while this is true; onMessage and onReset set it to
     * true.
     */
    boolean backEnabled = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is passed on; repeat events from a held key are consumed, and
        // so is every other key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && backEnabled) {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    // Only the first path in "select_result" is used.
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    uploadImage(resultList.get(0), pickTarget);
                    switch (pickTarget) {
                        case 2:
                            // Both the local path and, after the reply, the server id are kept per
                            // target, so the two images are tracked independently.
                            cardImagePath = resultList.get(0);
                            break;
                        case 1:
                            licencePath = resultList.get(0);
                            break;
                    }
                }
                break;
            case 110:
                if (resultCode == RESULT_OK) {
                    // photoPath is inherited from the base class and holds the camera output for
                    // request 110.
                    uploadImage(photoPath, pickTarget);
                    switch (pickTarget) {
                        case 2:
                            cardImagePath = photoPath;
                            break;
                        case 1:
                            licencePath = photoPath;
                            break;
                    }
                }
                break;
        }
        // Runs for every request code and result code, including a cancel, so the button state
        // always matches the stored paths.
        updateSubmitButton();
    }

    @Override
    public void onRefresh() {
        // Creates the dialog on first use, before showLoading.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        showLoading("");
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onMessage(String result) {
        backEnabled = true;
        try {
            JSONObject json1 = new JSONObject(result);
            if (json1.optInt("result_status") == 1) {
                // After a successful submit, type 1 opens the main screen and closes all other
                // activities. Type 2 closes the temporary activities and then this one. Any other
                // type just finishes.
                switch (type) {
                    case 1:
                        startActivityPlain(MainActivity_new.class);
                        Zlapp.getInstance().finishAllActivities();
                        break;
                    case 2:
                        Zlapp.getInstance().finishTempActivities();
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
            } else {
                // Unlike the success branch, getString throws if "result_str" or "result_status"
                // is missing, and the catch below logs it.
                UiUtils.showToast(json1.getString("result_str"));
                UserSession.handleLogoutStatus(this, json1.getString("result_status"));
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged, and the screen stays open.
            e.printStackTrace();
        }

    }

    @Override
    public void onReset() {
        // Back stays enabled after a network failure, so the user can leave the screen.
        UiUtils.showNetworkError();
        backEnabled = true;

    }


}
