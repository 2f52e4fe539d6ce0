/*
 * Collects a licence image and a card image for company identity verification, uploads each
 * through the ChangeCompanyPresenter, and then submits the company id with the two server-side
 * image ids. A tap on either image area records which image is wanted in pickTarget and opens the
 * photo picker; onActivityResult uploads the chosen file and keeps its path, the upload replies in
 * showResult and showEnterpriseInfo store the licence and card ids, and the submit button, once
 * enabled, sends cid, sfz and zz. onMessage handles the final reply and leaves according to
 * openType.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Up_PicNew.UppicBean;
import com.dalvivio.zlapp.bean.mine.UInfoBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.companyui.changecompany.ChangeCompanyPresenter;
import com.dalvivio.zlapp.companyui.fastper.ComplainActivity;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.LoadingDialog;
import com.dalvivio.zlapp.untils.PermissionHelper;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanyBindActivity extends BaseAty1 implements EnterpriseView {
    PermissionHelper imageHelper;
    /**
     * Server ids of the uploaded images; 0 means not uploaded yet and is what gets sent for a
     * missing image.
     */
    int cardImageId, licenceImageId;
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;

    @BindView(R.id.base_top_text1)
    TextView baseTopText1;

    String[] requiredPermissions = AppConstants.requiredPermissions;

    @BindView(R.id.img_licence_llt)
    LinearLayout imgLicenceLlt;

    @BindView(R.id.img_licence)
    ImageView imgLicence;

    @BindView(R.id.img_card_llt)
    LinearLayout imgCardLlt;

    @BindView(R.id.img_card)
    ImageView imgCard;

    @BindView(R.id.login_ok)
    TextView loginOk;

    @BindView(R.id.activity_company_ren_zheng)
    LinearLayout activityCompanyRenZheng;
    @BindView(R.id.base_top_text2)
    TextView baseTopText2;


    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        topBack(baseTopLeftBtn);
        baseTopText1.setText("认证企业身份");
        imgLicenceLlt.setOnClickListener(this);
        imgCardLlt.setOnClickListener(this);
        // openType 0 takes the company id from the UInfoBean stored in UserSession under
        // "tel_login"; any other value reads the "cid" extra, which defaults to 0.
        openType=getIntent().getExtras().getInt("type",0);

        if (openType==0){
            companyId= UserSession.getBeanValue("tel_login", UInfoBean.class).getBind_cid();
        }else {
            companyId=getIntent().getExtras().getInt("cid",0);
        }
        baseTopText2.setText("举报");
        baseTopText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Bundle args=new Bundle();
               // With no known company the complaint screen opens without a "uid" extra.
               if (companyId!=0){
                   args.putInt("uid",companyId);
               }

               startActivityWithExtras(ComplainActivity.class,args);
            }
        });
    }

    int companyId = 0;

    /**
     * Empty paths are ignored; otherwise the loading dialog shows and the part map from
     * ImageFileUtils is routed by executeMethod, 1 to submitCompanyForm and 2 to
     * submitCompanyLogo, while the compression success and error callbacks are not acted on here.
     */
    public void uploadImage(String path, int type) {
        if (StringUtils.isEmpty((CharSequence) path)) return;
        showLoading("");
        ImageFileUtils.prepareUploadPart(this, 2, path, ImageFileUtils.cacheDirName, type, new ImageFileUtils.UploadCallback() {
            @Override
            public void onSuccess(List<File> compressedFiles) {

            }

            @Override
            public void onPartsReady(Map<String, RequestBody> partMap, int executeMethod) {
                switch (executeMethod) {
                    case 1:
                        ((ChangeCompanyPresenter) presenter).submitCompanyForm(partMap);
                        break;
                    case 2:
                        ((ChangeCompanyPresenter) presenter).submitCompanyLogo(partMap);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    protected ChangeCompanyPresenter newPresenter() {
        return new ChangeCompanyPresenter();
    }

    /**
     * Which image the next pick fills: 1 the licence, 2 the card, 0 none chosen yet.
     */
    int pickTarget = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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

    /**
     * Local paths of the picked images, displayed once the matching upload reply succeeds.
     */
    String cardImagePath = "", licenceImagePath = "";

    /**
     * Enables submission as soon as either path is set; calling it again only installs the same
     * kind of listener afresh.
     */
    public void updateSubmitButton() {
        if (StringUtils.isEmpty((CharSequence) cardImagePath) && StringUtils.isEmpty((CharSequence) licenceImagePath)) return;
        loginOk.setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_blue));
        loginOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (companyId != 0 && licenceImageId != 0 || cardImageId != 0) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("cid", String.valueOf(companyId));
                    paramsMap.put("sfz", String.valueOf(cardImageId));
                    paramsMap.put("zz", String.valueOf(licenceImageId));
                    ((ChangeCompanyPresenter) presenter).saveCompanyInfo(paramsMap);
                }
            }
        });
    }

    int openType=0;

    /**
     * 只有允许退出时才响应返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press can close the screen, and only while canExit is
        // true; every other key event returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return canExit ? super.onKeyDown(keyCode, event) : false;
        }
        return false;
    }

    boolean canExit = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 110 takes photoPath and request 10 the first entry of "select_result"; both
            // upload that file under pickTarget and remember the path for the matching image.
            case 110:
                if (resultCode == RESULT_OK) {
                    uploadImage(photoPath, pickTarget);
                    switch (pickTarget) {
                        case 1:
                            licenceImagePath = photoPath;
                            break;
                        case 2:
                            cardImagePath = photoPath;
                            break;
                    }
                }
                break;
            case 10:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
                    uploadImage(resultList.get(0), pickTarget);
                    switch (pickTarget) {
                        case 1:
                            licenceImagePath = resultList.get(0);
                            break;
                        case 2:
                            cardImagePath = resultList.get(0);
                            break;
                    }
                }
                break;
        }
        // Runs for every result, including cancelled ones, and returns at once while both paths
        // are still empty.
        updateSubmitButton();
    }

    public File compressBitmap(Bitmap bitmap, File file) throws IOException {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A full-quality JPEG is encoded into memory first only to measure its size.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 按约 3000000 字节的目标大小估算压缩质量
        int abs = (int) (3000000 / (double) baos.toByteArray().length * 100);
        if (abs > 0 && abs < 100) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, abs, outputStream);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        }
        try {
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The same file passed in is returned after the stream is flushed and closed, with IO
        // errors only printed.
        return file;
    }

    @Override
    public void showResult(String result) {
        // A successful reply shows the licence image from its local path and keeps the first
        // returned id as licenceImageId; a failure only shows result_str.
        UppicBean serverBean = GsonHelper.fromJson(result, UppicBean.class);
        if (serverBean.getResult_status() == 1) {

            ImageLoader.loadImageNoMemory(licenceImagePath, this, imgLicence);
            licenceImageId = serverBean.getData().get(0).getId();
        } else {
            UiUtils.showToast(serverBean.getResult_str());
        }
    }

    @Override
    public void showEnterpriseInfo(String result) {
        // Same handling as showResult, but for the card image and cardImageId.
        UppicBean serverBean = GsonHelper.fromJson(result, UppicBean.class);
        if (serverBean.getResult_status() == 1) {

            ImageLoader.loadImageNoMemory(cardImagePath, this, imgCard);
            cardImageId = serverBean.getData().get(0).getId();

        } else {
            UiUtils.showToast(serverBean.getResult_str());
        }
    }

    @Override
    public void showEnterpriseStatus(String result) {

    }

    @Override
    public void onRefresh() {
        // The dialog is made non-cancellable so neither a tap outside nor the back key can dismiss
        // it during a request.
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
        // Any reply allows leaving again. With result_status 1, openType 1 opens MainActivity_new
        // and then finishes all activities through Zlapp, openType 2 finishes the temporary
        // activities and this one, and any other type just finishes; otherwise the message is
        // toasted and the status handed to the logout handling. A malformed reply is only printed.
        canExit = true;
        try {
            JSONObject resp = new JSONObject(result);
            if (resp.optInt("result_status") == 1) {
                switch (openType){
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
                UiUtils.showToast(resp.getString("result_str"));
                UserSession.handleLogoutStatus(this, resp.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReset() {
        // A network failure shows the generic error and also allows leaving again.
        UiUtils.showNetworkError();
        canExit = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_company_ren_zheng;
    }

    /**
     * Nothing is loaded up front; all work starts from user taps.
     */
    @Override
    public void initData() {

    }
}
