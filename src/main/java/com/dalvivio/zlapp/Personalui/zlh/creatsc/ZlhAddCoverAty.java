package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.zlh.scpic.ZlhAddpicBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 封面: picks one picture, uploads it like the editor's pictures and, once it is uploaded, hands
 * its address back to the editor as the "url" extra.
 */
public class ZlhAddCoverAty extends BaseAty1 implements SucaiView {
    ImageView coverImage;
    String coverUrl = "";

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhaddcover;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("封面");
        coverImage = (ImageView) findViewById(R.id.iv_zlhcover);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.tv_zlhcover_choose).setOnClickListener(this);
        findViewById(R.id.tv_zlhcover_ok).setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        } else if (v.getId() == R.id.tv_zlhcover_choose) {
            pickPhotos(1, false);
        } else if (v.getId() == R.id.tv_zlhcover_ok) {
            if (StringUtils.isEmpty(coverUrl)) {
                UiUtils.showToast("请选择封面");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("url", coverUrl);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 10 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
        if (paths == null || paths.isEmpty() || StringUtils.isEmpty(paths.get(0))) {
            return;
        }
        ImageFileUtils.createSubDir(ImageFileUtils.cacheDirName);
        ImageFileUtils.prepareUploadPart(this, 1, paths.get(0), ImageFileUtils.cacheDirName, 1,
                new ImageFileUtils.UploadCallback() {
                    @Override
                    public void onSuccess(List<File> file) {
                    }

                    @Override
                    public void onPartsReady(Map<String, RequestBody> partsMap, int width) {
                        ((SettingPresenter) presenter).uploadAttachment("0", partsMap);
                    }

                    @Override
                    public void onError(Throwable error) {
                        UiUtils.showToast("图片处理失败");
                    }
                });
    }

    @Override
    public void showResult(String result) {
        ZlhAddpicBean bean = GsonHelper.fromJson(result, ZlhAddpicBean.class);
        if (1 == bean.getResult_status()) {
            coverUrl = bean.getData().get(0).getInfo_data().get(0).getImg_url();
            ImageLoader.loadImageSource(coverUrl, this, coverImage);
        } else {
            UiUtils.showToast(bean.getResult_str());
        }
    }

    @Override
    public void onPicResult(String result) {
    }

    @Override
    public void onVouchResult(String result) {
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
        dismissLoading();
    }

    @Override
    public void onMessage(String message) {
    }
}
