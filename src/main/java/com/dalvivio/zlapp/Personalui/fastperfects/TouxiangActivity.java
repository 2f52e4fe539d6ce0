package com.dalvivio.zlapp.Personalui.fastperfects;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.ProfilePresenter;
import com.dalvivio.zlapp.Personalui.mzoon.presenter.ProfileView;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.untils.ImageLoader;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 头像: shows the user's avatar and uploads a picture picked from the gallery as the new one.
 */
public class TouxiangActivity extends BaseAty1<ProfileView, ProfilePresenter> implements ProfileView {
    private static final int REQUEST_PICK = 1;
    ImageView avatarImage;

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_touxiang;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title_blue)).setText("头像");
        avatarImage = (ImageView) findViewById(R.id.iv_touxiang);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        findViewById(R.id.tv_touxiang_choose).setOnClickListener(this);
    }

    @Override
    public void initData() {
        InfoBean info = UserSession.getBeanValue("tel_login", InfoBean.class);
        if (info != null) {
            ImageLoader.loadImageSource(info.getAvatar(), this, avatarImage);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back_blue) {
            finish();
        } else if (v.getId() == R.id.tv_touxiang_choose) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file = copyToCache(data.getData());
        if (file == null) {
            UiUtils.showToast("图片读取失败");
            return;
        }
        // The part name carries the file name, as in the other uploads of the app.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("files[]\";filename=\"p0.png", RequestBody.create(MediaType.parse("image/png"), file));
        presenter.uploadAvatar(0, params);
    }

    private File copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "touxiang.png");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void showItem(String result, int index) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            UiUtils.showToast(jsonObject.optString("result_str"));
            if (jsonObject.optInt("result_status") == 1) {
                finish();
            } else {
                UserSession.handleLogoutStatus(this, jsonObject.optString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
