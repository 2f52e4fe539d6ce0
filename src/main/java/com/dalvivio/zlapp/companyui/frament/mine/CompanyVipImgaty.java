/*
 * Shows one verification image full screen, the business licence for type 1 or the ID card for
 * type 2, lets the user pick or take a replacement, uploads it, and reports what was uploaded to
 * CompanyVipAty through the result code. Tapping tvOk checks permissions and opens the photo
 * picker; the chosen path reaches onActivityResult, and uploadImage builds multipart parts with
 * ImageFileUtils and sends them through the presenter method for the type. showResult handles the
 * licence reply and showEnterpriseInfo the card reply, as their use of licencePath and cardPath
 * shows. Each writes the uploaded image into the static CompanyVipAty.vipStatus and sets
 * uploadState, which going back returns as the result code.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.COMPANYBEAN.Up_PicNew.UppicBean;
import com.dalvivio.zlapp.bean.COMPANYBEAN.mine.rengzheng.VipstatusBean;
import com.dalvivio.zlapp.companyui.Enterprise.presenter.EnterpriseView;
import com.dalvivio.zlapp.companyui.changecompany.ChangeCompanyPresenter;
import com.dalvivio.zlapp.custom.photoview.PhotoView;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.LoadingDialog;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 提交照片
 */
public class CompanyVipImgaty extends BaseAty1 implements EnterpriseView {
    @BindView(R.id.ll_back_blue)
    LinearLayout llBackBlue;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.iv_photo)
    PhotoView ivPhoto;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Read from the "type" extra; it chooses the title, the preview and which upload request is
     * sent.
     */
    int imageType = 0;
    /**
     * Local file paths saved just before upload, so a successful reply can show the local file in
     * the preview.
     */
    String cardPath="";
    String licencePath="";
    /**
     * Stays 0 until an upload succeeds; only the latest success counts, so a licence upload leaves
     * 1 here.
     */
    int uploadState;//上传状态 1 营业执照  2 身份证
    int yyzzImageId,sfzImageId;//营业执照 身份证 图片id

    @Override
    public int getLayoutId() {
        return R.layout.activity_vipimgaty;
    }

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
        llBackBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result code carries uploadState, which CompanyVipAty switches on to refresh
                // the matching image.
                setResult(uploadState);
                finish();
            }
        });
        // GOback sets the same result code, so this back path also reports the upload.
        setBackListener(new BackListener() {
            @Override
            public void GOback() {
                setResult(uploadState);
            }
        });
        // getExtras() must not be null; CompanyVipAty always puts "type" in the bundle it sends.
        imageType = getIntent().getExtras().getInt("type");
        switch (imageType) {
            case 1:
                baseTopText1.setText("营业执照");
                // If vipStatus or its data is null, the exception is swallowed and the preview
                // stays empty.
                try {
                    if(CompanyVipAty.vipStatus.getData().getYyzz()!=null) {
                        ImageLoader.loadImageNoMemory(CompanyVipAty.vipStatus.getData().getYyzz().getUrl(), this, ivPhoto);
                    }
                }catch (Exception e){

                }
                break;
            case 2:
                baseTopText1.setText("身份证");
                try {
                    if (CompanyVipAty.vipStatus.getData().getSfz() != null) {
                        ImageLoader.loadImageNoMemory(CompanyVipAty.vipStatus.getData().getSfz().getUrl(), this, ivPhoto);
                    }
                }catch (Exception e){

                }
                break;
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rationale and callback are set before checkPermissions runs, so the result
                // is delivered to this callback.
                setPermissionRationale(AppConstants.requiredPermissions, "为了您可以正常使用功能，\n请点击\"设置\"-\"权限\"-打开 \"照相机和存储空间\" 权限。\n最后点击两次后退按钮，即可返回。");
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean success) {
                        if (success) {
                            showPhotoPickDialog();
                        } else {
                            UiUtils.showToast("因缺少部分的权限，部分功能暂不能使用");
                        }
                    }
                });
                checkPermissions();
            }
        });
    }

    @Override
    public void onRefresh() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        showLoading("");
    }

    @Override
    public void showEnterpriseInfo(String result) {
        UppicBean interestBean = GsonHelper.fromJson(result, UppicBean.class);
        // On status 1 the first entry of the data list is taken as the uploaded image: its id is
        // kept and the entry replaces the ID-card image in vipStatus.
        if (interestBean.getResult_status() == 1) {
            ImageLoader.loadImageNoMemory(cardPath, this, ivPhoto);
            sfzImageId=interestBean.getData().get(0).getId();
            uploadState=2;
            // vipStatus and its data are created when absent, so CompanyVipAty.onActivityResult
            // can read the new image even if the status never loaded.
            if (CompanyVipAty.vipStatus == null) {
                CompanyVipAty.vipStatus = new VipstatusBean();
            }
            if (CompanyVipAty.vipStatus.getData() == null) {
                CompanyVipAty.vipStatus.setData(new VipstatusBean.DataBean());
            }
            CompanyVipAty.vipStatus.getData().setSfz(interestBean.getData().get(0));
        } else {
            UiUtils.showToast(interestBean.getResult_str());
        }
    }

    @Override
    public void showEnterpriseStatus(String data) {

    }

    @Override
    public void onMessage(String result) {

    }

    @Override
    public void showResult(String result) {
        UppicBean interestBean = GsonHelper.fromJson(result, UppicBean.class);
        if (interestBean.getResult_status() == 1) {
            ImageLoader.loadImageNoMemory(licencePath, this, ivPhoto);
            yyzzImageId=interestBean.getData().get(0).getId();
            if (CompanyVipAty.vipStatus == null) {
                CompanyVipAty.vipStatus = new VipstatusBean();
            }
            if (CompanyVipAty.vipStatus.getData() == null) {
                CompanyVipAty.vipStatus.setData(new VipstatusBean.DataBean());
            }
            CompanyVipAty.vipStatus.getData().setYyzz(interestBean.getData().get(0));
            // Result code 1 tells CompanyVipAty to refresh the licence image.
            uploadState=1;
        } else {
            UiUtils.showToast(interestBean.getResult_str());
        }
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onReset() {
        UiUtils.showNetworkError();
    }
    public void onNetError() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //点击照片返回
        switch (requestCode) {
            case 10:
                if (RESULT_OK == resultCode) {
                    try {
                        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
                        String path = paths.get(0);
                        uploadImage(path,imageType);
                    } catch (Exception e) {

                    }
                }
                break;
            case 110: //拍照
                if (RESULT_OK == resultCode) {
                    try {
                        uploadImage(photoPath,imageType);
                    } catch (Exception e) {

                    }
                }
                break;
        }
    }
    //图片处理
    public void uploadImage( final String path,int type){
        // An empty path returns before the loading dialog is shown.
        if(StringUtils.isEmpty((CharSequence) path)){
            return;
        }
        showLoading("");
        // onPartsReady picks the request by its type argument: 1 stores the path as licencePath
        // and calls submitCompanyLicense, 2 stores it as cardPath and calls submitCompanyAddress,
        // so the success handler shows the right local file.
        ImageFileUtils.prepareUploadPart(this, 2, path, ImageFileUtils.cacheDirName,type, new ImageFileUtils.UploadCallback() {

            @Override
            public void onSuccess(List<File> files) {
            }

            @Override
            public void onPartsReady(Map<String, RequestBody> parts, int type) {
                switch (type){
                    case 1:
                        licencePath=path;
                        ((ChangeCompanyPresenter) presenter).submitCompanyLicense(parts);
                        break;
                    case 2:
                        cardPath=path;
                        ((ChangeCompanyPresenter) presenter).submitCompanyAddress(parts);
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
