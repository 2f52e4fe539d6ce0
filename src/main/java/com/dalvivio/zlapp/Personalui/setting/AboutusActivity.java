/*
 * Shows an about screen with the app's version name and a button that opens the phone dialer after
 * a confirmation dialog. initViews binds the views and builds the call flow, and initData fills in
 * the version, so initViews must run first or versionText is still null. The SucaiView callbacks
 * are all left empty here, so presenter results have no visible effect on this screen.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.custom.ConfirmDialog;

/**
 * 关于我们
 */

public class AboutusActivity extends BaseAty1 implements SucaiView {

    private TextView versionText;
    private ImageView logoImage;

    /**
     * The presenter is a SettingPresenter even though this screen only shows version and phone; it
     * comes from newPresenter so subclasses may override it.
     */
    @Override
    protected WeakReferenceHolder createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        TextView t_my = (TextView) findViewById(R.id.tv_title_blue);
        t_my.setText("关于我们");
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        this.logoImage = (ImageView) findViewById(R.id. iv_logo_aboutus);
        this.versionText = (TextView) findViewById(R.id.tv_version_aboutus);

        // Each tap builds a new dialog, then asks for the CALL_PHONE permission; the dialog is
        // shown only when the permission callback reports allow, and nothing happens on a refusal.
        findViewById(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(AboutusActivity.this);
                confirmDialog.setTitle("温馨提示");
                confirmDialog.setMessage("是否拨打电话？");
                confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01000000000"));
                        startActivitySafe(intent);
                    }
                });
                confirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE
                        , "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                setPermissionRationale(permissions,
                        "为了您可以正常使用，\n请点击\"设置\"-\"权限\"-打开 \"电话\" 权限。\n最后点击两次后退按钮，即可返回。") ;
                setPermissionCallback(new PermissionResultListener() {
                    @Override
                    public void onPermissionResult(boolean allow) {
                        if (allow) {
                            confirmDialog.show();
                        }
                    }
                });
                // The rationale and callback are set first, so they are in place when
                // checkPermissions runs.
                checkPermissions();
            }
        });
    }

    @Override
    public void initData() {
        String versionName = getVersionName();
        versionText.setText(versionName);
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; the call button uses its own listener from
        // initViews.
        switch (v.getId()) {
            case R.id.ll_back_blue:
                finish();
                break;
        }
    }

    /**
     * The presenter callbacks below are no-ops on this screen.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void showResult(String s) {

    }

    @Override
    public void onPicResult(String s) {

    }

    @Override
    public void onVouchResult(String s) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    /**
     * 返回当前程序版本名
     */
    public String getVersionName() {
        // Returns the version_name string with the package's versionName appended; for a
        // versionName of 1.2.0 the result is that resource text followed by 1.2.0.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            return getString(R.string.version_name) + versionName;
        } catch (Exception e) {
            // A lookup failure, such as NameNotFoundException for the app's own package, is
            // printed and falls through to the can_not_find_version_name text.
            e.printStackTrace();
        }
        return getString(R.string.can_not_find_version_name) ;
    }
}
