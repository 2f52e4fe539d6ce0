/*
 * Lets the user set a chat background by opening SetchatchosegbAty, picking a gallery photo, or
 * taking a camera picture. The chosen image is compressed into the app cache directory and its
 * path saved in the "tel_login" preferences, under msgbgimgg when the chat type is "g" and under
 * msgbgimg otherwise. initViews registers the activity as temporary with Zlapp, so
 * finishTempActivities after a save closes it along with the other registered screens. onRefresh
 * shows a loading indicator that onDestroy dismisses through onLoad.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessagePresenter2;
import com.dalvivio.zlapp.Personalui.frament.message.list.MessageView2;
import com.dalvivio.zlapp.base.AppConstants;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.custom.photopicker.CameraHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.PermissionHelper;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SetChatbgActivity extends BaseAty1 implements MessageView2 {

    /**
     * Request code the gallery result is matched against in onActivityResult; the camera capture
     * uses 1, not REQUEST_CAMERA.
     */
    private static final int REQUEST_SELECT_IMAGE = 10;
    CameraHelper photoPicker;
    private static final int REQUEST_CAMERA = 20;
    PermissionHelper permissionUtil;
    String[] permissions4 = AppConstants.requiredPermissions;
    /**
     * Type and id come from the launching intent and default to empty strings, so the equals("g")
     * checks never see null.
     */
    String chatType = "";
    String chatId = "";

    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Registered here so that finishTempActivities after a save also closes this screen.
        Zlapp.getInstance().addTempActivity(this);
        if (getIntent().getExtras() != null) {
            chatType = getIntent().getExtras().getString("type", "");
            chatId = getIntent().getExtras().getString("id", "");
            // msgbgimg  聊天背景
        }
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.chat_bg);
        findViewById(R.id.ll_chosebg).setOnClickListener(this);
        findViewById(R.id.ll_gallery).setOnClickListener(this);
        findViewById(R.id.ll_camera).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Created here, after initViews, and used only from the click and result callbacks.
        permissionUtil = new PermissionHelper(this);
        photoPicker = new CameraHelper(this);
    }

    protected MessagePresenter2 newPresenter() {
        return new MessagePresenter2();
    }

    @Override
    public void showResult(String message) {

    }

    @Override
    public void showList(String message) {

    }

    @Override
    public void showDetail(String message) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_chatbg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
            case R.id.ll_chosebg:
                // Forwards the same type and id so the next screen targets the same chat.
                Bundle bundle = new Bundle();
                bundle.putString("type", chatType);
                bundle.putString("id", chatId);
                startActivityWithExtras(SetchatchosegbAty.class, bundle);
                break;
            case R.id.ll_gallery:
                pickPhotos(1, false);
                break;
            case R.id.ll_camera:
                // If any required permission is missing, the user is told, the system request is
                // made with code 100 and no capture starts; the user must tap again after
                // granting.
                if (permissionUtil.anyPermissionDenied(permissions4)) {
                    UiUtils.showToast("请开启 照相机 和 访问您设备上的照片和媒体内容文件 权限");
                    requestPermissions(permissions4);
                    return;
                }
                try {
                    // Request code 1 matches the camera case in onActivityResult; the IOException
                    // comes from createCaptureIntent.
                    startActivityForResultSafe(photoPicker.createCaptureIntent(), 1);
                } catch (IOException e) {
                    UiUtils.showToastResId(R.string.msg_no_camera);
                    e.printStackTrace();
                }
                break;
        }

    }

    private void requestPermissions(String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results store nothing and keep this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        {

            File file1 = new File(ImageFileUtils.getAppRootDir(), ImageFileUtils.cacheDirName);
            // Creates the cache directory when it is absent, so the compressed copy has a place to
            // be written.
            if (!file1.exists() && !file1.isDirectory()) {
                file1.mkdirs();
            }
            // The file name is the current time formatted as yyyyMMdd_hhmmss plus ".jpg"; hh is
            // the 12-hour clock.
            String time = DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            String filePath = file1 + "/" + time;
            switch (requestCode) {
                case REQUEST_SELECT_IMAGE:
                    ArrayList<String> selectedPhotos = data.getStringArrayListExtra("select_result");
                    // An empty selection falls through without saving or closing.
                    if (selectedPhotos.size() > 0) {
                        if(chatType.equals("g")){
                            // If compression fails the original picked path is stored instead, so
                            // a path is saved for any non-empty selection.
                            boolean b = ImageFileUtils.compressImageFile(selectedPhotos.get(0), filePath);//是否生成压缩后图片
                            if (b) {
                                SpUtils.putValue("tel_login", "msgbgimgg", filePath);
                            } else {
                                SpUtils.putValue("tel_login", "msgbgimgg", selectedPhotos.get(0));
                            }
                        }else{
                            boolean b = ImageFileUtils.compressImageFile(selectedPhotos.get(0), filePath);//是否生成压缩后图片
                            if (b) {
                                SpUtils.putValue("tel_login", "msgbgimg", filePath);
                            } else {
                                SpUtils.putValue("tel_login", "msgbgimg", selectedPhotos.get(0));
                            }
                        }

                        // Shows the loading indicator and then closes the temporary activities;
                        // onDestroy later dismisses the indicator.
                        onRefresh();
                        Zlapp.getInstance().finishTempActivities();
                    }
                    break;
                case 1:
                    List<String> photos = new ArrayList<>();
                    // Proceeds only when the picker recorded a capture path; addToGallery runs
                    // before compressing.
                    if (photoPicker.getPhotoPath() != null) {
                        photoPicker.addToGallery();
                        if(chatType.equals("g")){
                            // Same fallback as the gallery case: the compressed copy if it was
                            // written, otherwise the raw camera file.
                            boolean b = ImageFileUtils.compressImageFile(photoPicker.getPhotoPath(), filePath);//是否生成压缩后图片
                            if (b) {
                                SpUtils.putValue("tel_login", "msgbgimgg", filePath);
                            } else {
                                SpUtils.putValue("tel_login", "msgbgimgg", photoPicker.getPhotoPath());
                            }
                        }else {
                            boolean b = ImageFileUtils.compressImageFile(photoPicker.getPhotoPath(), filePath);//是否生成压缩后图片
                            if (b) {
                                SpUtils.putValue("tel_login", "msgbgimg", filePath);
                            } else {
                                SpUtils.putValue("tel_login", "msgbgimg", photoPicker.getPhotoPath());
                            }
                        }
                        onRefresh();
                        Zlapp.getInstance().finishTempActivities();
                    }
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading indicator shown by onRefresh before the activity goes away.
        onLoad();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        showLoading("");

    }

    @Override
    public void onLoad() {
        dismissLoading();
    }
    /**
     * Writes the bitmap as bitName.png under /sdcard/ in PNG format with quality 90; exceptions
     * are printed and not rethrown.
     */
    public void saveBitmap(String bitName, Bitmap mBitmap) {
        File f = new File("/sdcard/", bitName + ".png");//存在sdcard根目录
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (FileNotFoundException e) {//文件未找到异常
            e.printStackTrace();
        } catch (IOException e) {//输入输出异常
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file cannot be decoded, and any exception thrown by decodeFile is
     * swallowed.
     */
    private Bitmap decodeBitmap(String path) {
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeFile(path);
        } catch (Exception e) {
        }
        return bmp;
    }
}
