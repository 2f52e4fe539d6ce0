/*
 * Lets the user set a background image in three ways: by opening SetminechosegbAty, from the photo
 * gallery, or from the camera, for the kind given by the type extra. A gallery or camera result
 * flows into loadBackground, which stores the path and starts an upload through uploadImage while
 * it also shows the image in ivBgMine. uploadImage turns the file into multipart parts and picks
 * one of four MineBgPresenter upload calls by type; type 4 also sends the id extra. Server replies
 * come back through the ResumeView callbacks showResult and showSaved, which parse them as
 * MsgBean.
 */
package com.dalvivio.zlapp.Personalui.minebg;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.dalvivio.zlapp.Personalui.minebg.presenter.MineBgPresenter;
import com.dalvivio.zlapp.Personalui.myresume.resume.ResumeView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.MsgBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MIneBgAty extends BaseAty1 implements ResumeView{
    @BindView(R.id.base_top_left_btn)
    LinearLayout baseTopLeftBtn;
    @BindView(R.id.base_top_text1)
    TextView baseTopText1;
    @BindView(R.id.bg_open)
    LinearLayout bgOpen;
    @BindView(R.id.bg_file)
    LinearLayout bgFile;
    @BindView(R.id.bg_carma)
    LinearLayout bgCarma;
    @BindView(R.id.iv_bg_mine)
    ImageView ivBgMine;
   /**
    * Read once in initViews from the type extra. It stays 0 when the extra or the whole extras
    * bundle is missing, and it is passed on as the upload type.
    */
   int bgType;
   String imagePath="";//上传的图片地址

    @Override
    public int getLayoutId() {
        return R.layout.activity_minebgaty;
    }

    @Override
    public void onLoad() {
        dismissLoading();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReset() {

    }

    /**
     * Delegates to newPresenter, so the presenter made here is the one that uploadImage later
     * casts to MineBgPresenter.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void showStatus(String status) {

    }

    /**
     * A status of 1 closes the screen; any other status shows the server's result_str in a toast.
     */
    @Override
    public void showResult(String json) {
        MsgBean bean = GsonHelper.fromJson(json,MsgBean.class);
        if(bean.getResult_status()==1){
   finish();
        }else{
            UiUtils.showToast(bean.getResult_str());
        }
    }

    /**
     * On status 1, passes SpUtils two arrays that set minebgimg and aminebgimg to an empty string,
     * both with tel_login as the first element. Otherwise result_str is shown in a toast.
     */
    @Override
    public void showSaved(String json) {
        MsgBean bean = GsonHelper.fromJson(json,MsgBean.class);
        if(bean.getResult_status()==1){
            SpUtils.save(new String[]{"tel_login", "minebgimg", ""});
            SpUtils.save(new String[]{"tel_login", "aminebgimg", ""});
        }else{
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void onMessage(String msg) {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // Pairs with the finishTempActivities call that loadBackground schedules once an image is
        // shown.
        Zlapp.getInstance().addTempActivity(this);
        baseTopText1.setText("更换背景");
        topBack(baseTopLeftBtn);
        // getExtras() may be null; the catch keeps bgType at 0 instead of letting initViews fail.
        try {
             bgType = getIntent().getExtras().getInt("type", 0);
        }catch (Exception e){
            e.printStackTrace();
        }

        bgOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("type",bgType);
                // Only type 4 forwards the id extra, which defaults to 0; other types send just
                // the type.
                if(4==bgType){
                    bundle.putInt("id",getIntent().getExtras().getInt("id", 0));
                }
                startActivityWithExtras(SetminechosegbAty.class,bundle);

            }
        });

         bgFile.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // Both buttons use the same rationale and callback setters, so each sets its own
                 // values before calling checkPermissions. pickPhotos runs only when the callback
                 // reports granted.
                 String[] denied_permissions = new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                 setPermissionRationale(denied_permissions,
                         "\u4e3a\u4e86\u60a8\u53ef\u4ee5\u6b63\u5e38\u4f7f\u7528\u5e94\u7528\uff0c\n\u8bf7\u70b9\u51fb\"\u8bbe\u7f6e\"-\"\u6743\u9650\"-\u6253\u5f00 \"\u8bfb\u53d6\u672c\u5730\u7167\u7247\" \u6743\u9650\u3002\n\u6700\u540e\u70b9\u51fb\u4e24\u6b21\u540e\u9000\u6309\u94ae\uff0c\u5373\u53ef\u8fd4\u56de\u3002");
                 setPermissionCallback(new PermissionCallback() {
                     @Override
                     public void onPermissionResult(boolean granted) {
                         if (granted) {
                             pickPhotos(1, false);
                         }
                     }
                 });
                 checkPermissions();
             }
         });

        bgCarma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera path asks for AppConstants.requiredPermissions rather than the
                // storage pair, and takes a photo only when granted.
                String[] denied_permissions = AppConstants.requiredPermissions;
                setPermissionRationale(denied_permissions,
                        "\u4e3a\u4e86\u60a8\u53ef\u4ee5\u6b63\u5e38\u4f7f\u7528\u5e94\u7528\uff0c\n\u8bf7\u70b9\u51fb\"\u8bbe\u7f6e\"-\"\u6743\u9650\"-\u6253\u5f00 \"\u76f8\u673a\u548c\u8bfb\u53d6\u7167\u7247\" \u6743\u9650\u3002\n\u6700\u540e\u70b9\u51fb\u4e24\u6b21\u540e\u9000\u6309\u94ae\uff0c\u5373\u53ef\u8fd4\u56de\u3002");
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (granted) {
                            takePhoto();
                        }
                    }
                });
                checkPermissions();
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // Request 10 reads the first entry of the select_result list, while request 110 uses
        // photoPath as it already stands and reads nothing from data. Other codes, and results
        // other than RESULT_OK, are ignored.
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    List<String> images = data.getStringArrayListExtra("select_result");
                    // photoPath is not declared in this class; the list must hold at least one
                    // entry for get(0) to succeed.
                    photoPath = images.get(0);
                    loadBackground(photoPath);

                }
                break;
            case 110:
                if (Activity.RESULT_OK == resultCode) {
                    loadBackground(photoPath);
                }
                break;
        }
    }

    /**
     * The imagePath parameter shadows the field of the same name, and the field is not read here.
     * An empty path returns before showLoading. ImageFileUtils builds the multipart map and hands
     * it back with a type: values 1 to 4 each pick a different presenter upload, and any other
     * value uploads nothing.
     */
    public void uploadImage (String imagePath,int type){
        if(StringUtils.isEmpty((CharSequence)imagePath))return;
        showLoading("");
        ImageFileUtils.prepareUploadPart(this, 1, imagePath, ImageFileUtils.cacheDirName, type, new ImageFileUtils.UploadCallback() {
            @Override
            public void onPartsReady(Map<String, RequestBody> partCollection, int type) {
                switch (type) {
                    case 1:
                        ((MineBgPresenter) presenter).uploadSettingBackground(partCollection);
                        break;
                    case 2:
                        ((MineBgPresenter) presenter).uploadKongjianBackground(partCollection);
                        break;
                    case 3:
                        ((MineBgPresenter) presenter).uploadResumeBackground(partCollection);
                        break;
                    // Type 4 reads the id extra again at upload time, and sends 0 if it is absent.
                    case 4:
                        ((MineBgPresenter) presenter).uploadJobBackground(partCollection,getIntent().getExtras().getInt("id", 0));
                        break;
                }
            }

            // onSuccess and onError do nothing, so neither of them dismisses the loading shown
            // above.
            @Override
            public void onSuccess(List<File> imageParts) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * The upload starts before Glide displays the image, so both run side by side. An empty path
     * does neither, and leaves imagePath unchanged.
     */
    public void loadBackground(final String path) {
        if(StringUtils.isEmpty((CharSequence)path))return;
        imagePath=path;
        uploadImage(path,bgType);
        // 显示背景图
        Glide.with(this)
                .load(path)
                .priority(Priority.HIGH)
                .fitCenter()
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new GlideDrawableImageViewTarget(ivBgMine) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation glideAnimation) {
                        super.onResourceReady(resource, glideAnimation);
                        // super.onResourceReady has already placed the image in ivBgMine;
                        // finishTempActivities then runs 100 ms later on the view's handler.
                        ivBgMine.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Zlapp.getInstance().finishTempActivities();
                            }
                        },100);
                    }
                });
    }

    /**
     * uploadImage casts presenter to MineBgPresenter, so an override must return that class or a
     * subclass.
     */
    protected MineBgPresenter newPresenter() {
        return new MineBgPresenter();
    }


}
