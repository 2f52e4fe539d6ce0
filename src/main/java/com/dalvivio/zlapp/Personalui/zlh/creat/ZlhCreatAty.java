package com.dalvivio.zlapp.Personalui.zlh.creat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.bean.zlh.ZlhCreatbean;
import com.dalvivio.zlapp.bean.zlh.ZlhpdataBean;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.dalvivio.zlapp.untils.ImageFileUtils;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.StringUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 创建直聊号: the public account's logo, name, number, introduction and phone, each name and text
 * edited on ZlhSrAty. With the "bean" extra (a ZlhpdataBean) the account is edited. Sending it puts
 * it under review, which ZlhshLoadIngAty shows.
 */
public class ZlhCreatAty extends BaseAty1 implements SucaiView {
    private static final int REQUEST_TEXT = 1;
    private static final int PHOTO = 10;

    int accountId;
    String logoUrl = "";
    ImageView logoImage;
    TextView nameText;
    TextView codeText;
    TextView infoText;
    TextView phoneText;

    @Override
    protected WeakReferenceHolder createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zlhcreat;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("直聊号");
        logoImage = (ImageView) findViewById(R.id.iv_zlhcreat_logo);
        nameText = (TextView) findViewById(R.id.tv_zlhcreat_name);
        codeText = (TextView) findViewById(R.id.tv_zlhcreat_code);
        infoText = (TextView) findViewById(R.id.tv_zlhcreat_info);
        phoneText = (TextView) findViewById(R.id.tv_zlhcreat_phone);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        logoImage.setOnClickListener(this);
        nameText.setOnClickListener(this);
        codeText.setOnClickListener(this);
        infoText.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        findViewById(R.id.tv_zlhcreat_send).setOnClickListener(this);
        ZlhpdataBean bean = getIntent().getExtras() == null ? null
                : (ZlhpdataBean) getIntent().getExtras().getSerializable("bean");
        if (bean != null) {
            accountId = bean.getId();
            logoUrl = bean.getMp_logo() == null ? "" : bean.getMp_logo();
            ImageLoader.loadImageSource(logoUrl, this, logoImage);
            nameText.setText(bean.getMp_name());
            codeText.setText(bean.getMp_code());
            infoText.setText(bean.getMp_info());
            phoneText.setText(bean.getMp_kefu());
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back_blue) {
            finish();
        } else if (id == R.id.iv_zlhcreat_logo) {
            pickPhotos(1, false);
        } else if (id == R.id.tv_zlhcreat_name) {
            editText(1, nameText);
        } else if (id == R.id.tv_zlhcreat_code) {
            editText(2, codeText);
        } else if (id == R.id.tv_zlhcreat_info) {
            editText(3, infoText);
        } else if (id == R.id.tv_zlhcreat_phone) {
            editText(4, phoneText);
        } else if (id == R.id.tv_zlhcreat_send) {
            send();
        }
    }

    private void editText(int type, TextView current) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("str", current.getText().toString());
        startActivityWithBundleForResult(ZlhSrAty.class, bundle, REQUEST_TEXT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TEXT) {
            if (data.hasExtra("mc")) {
                nameText.setText(data.getStringExtra("mc"));
            } else if (data.hasExtra("zlh")) {
                codeText.setText(data.getStringExtra("zlh"));
            } else if (data.hasExtra("zlhjz")) {
                infoText.setText(data.getStringExtra("zlhjz"));
            } else if (data.hasExtra("zlhphone")) {
                phoneText.setText(data.getStringExtra("zlhphone"));
            }
        } else if (requestCode == PHOTO) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths == null || paths.isEmpty()) {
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
                            ((SettingPresenter) presenter).uploadMpLogo(partsMap);
                        }

                        @Override
                        public void onError(Throwable error) {
                            UiUtils.showToast("图片处理失败");
                        }
                    });
        }
    }

    private void send() {
        if (StringUtils.isEmpty(logoUrl)) {
            UiUtils.showToast("请上传头像");
            return;
        }
        if (StringUtils.isEmpty(nameText.getText().toString()) || StringUtils.isEmpty(codeText.getText().toString())) {
            UiUtils.showToast("请填写直聊号名称和直聊号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (accountId != 0) {
            params.put("id", String.valueOf(accountId));
        }
        params.put("mp_logo", logoUrl);
        params.put("mp_name", nameText.getText().toString());
        params.put("mp_code", codeText.getText().toString());
        params.put("mp_info", infoText.getText().toString());
        params.put("mp_kefu", phoneText.getText().toString());
        ((SettingPresenter) presenter).submitMp(params);
    }

    /** The uploaded logo; its address is in data.url. */
    @Override
    public void onPicResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            if (json.optInt("result_status") == 1) {
                JSONObject data = json.optJSONObject("data");
                logoUrl = data == null ? json.optString("data") : data.optString("url");
                ImageLoader.loadImageSource(logoUrl, this, logoImage);
            } else {
                UiUtils.showToast(json.optString("result_str"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The reply to sending the account (a ZlhCreatbean): under review from now on. */
    @Override
    public void onMessage(String result) {
        ZlhCreatbean bean = GsonHelper.fromJson(result, ZlhCreatbean.class);
        if (bean.getResult_status() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("str", bean.getData() == null ? codeText.getText().toString() : bean.getData().getMp_code());
            startActivityWithExtras(ZlhshLoadIngAty.class, bundle);
            finish();
        } else {
            UiUtils.showToast(bean.getResult_str());
            UserSession.handleLogoutStatus(this, bean.getResult_status() + "");
        }
    }

    @Override
    public void showResult(String result) {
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
}
