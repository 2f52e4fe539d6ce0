/*
 * Settings screen for a logged-in user. initViews wires the rows to other screens or to the
 * presenter, and initData fills the identity label and the update tip from stored values. Results
 * arrive through the SucaiView callbacks: onMessage treats a successful reply as a finished
 * logout, wiping stored session data, logging out of chat and opening login. showResult treats one
 * as version data, comparing versions and possibly opening the update dialog. upgradeUrl is shared
 * by initData, showResult and the dialog's download button, which starts DownApkservice only after
 * the storage permissions are granted.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvivio.zlapp.Personalui.DownApkservice;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.Personalui.setting.AboutusActivity;
import com.dalvivio.zlapp.Personalui.setting.CancellationActivity;
import com.dalvivio.zlapp.Personalui.setting.FeedbackActivity;
import com.dalvivio.zlapp.Personalui.setting.ModifyPassActivity;
import com.dalvivio.zlapp.Personalui.setting.ModifyTelActivity;
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.AppvarBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.companyui.changecompany.CCompanyAllNameActivity;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.UpdateDialog;
import com.dalvivio.zlapp.tim.chat.LoginManager;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.AppVersionUtils;
import com.tencent.imsdk.TIMCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseAty1 implements SucaiView {


    /**
     * Update tip beside the version row; initData hides it and shows it only when the stored isup
     * flag is present and not "0".
     */
    private LinearLayout tipsLayout;

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Goes through newPresenter, so a subclass can supply its own presenter; onClick casts the
        // result to SettingPresenter.
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Registers this screen with the app's list of temporary activities.
        Zlapp.getInstance().addTempActivity(this);

        tipsLayout = findViewById(R.id.iv_tips_setting);

        // These rows share this activity's onClick; the two rows below use their own listeners
        // instead.
        findViewById(R.id.ll_back_blue).setOnClickListener(this);

        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.setting);

        findViewById(R.id.ll_notification_setting).setOnClickListener(this);

        findViewById(R.id.ll_modifytel_setting).setOnClickListener(this);

        findViewById(R.id.ll_modifypass_setting).setOnClickListener(this);


        findViewById(R.id.ll_update_setting).setOnClickListener(this);

        findViewById(R.id.ll_feedback_setting).setOnClickListener(this);

        findViewById(R.id.ll_aboutus_setting).setOnClickListener(this);

        findViewById(R.id.ll_changeid_setting).setOnClickListener(this);

        findViewById(R.id.ll_loginout_setting).setOnClickListener(this);
        findViewById(R.id.ll_change_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityPlain(CCompanyAllNameActivity.class);
            }
        });
        findViewById(R.id.ll_aboutus_cancellation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(CancellationActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        // The stored login bean decides the identity label: utype "1" and "2" pick the two labels,
        // and any other value leaves the text as laid out.
        InfoBean bean = UserSession.getBeanValue("tel_login", InfoBean.class);
        if ("1".equals(bean.getUtype())) {
            ((TextView) findViewById(R.id.setting_shengfen)).setText("个人");
        } else if ("2".equals(bean.getUtype())) {
            ((TextView) findViewById(R.id.setting_shengfen)).setText("企业");
        }

        // Hidden by default, so a missing isup value keeps the tip hidden.
        tipsLayout.setVisibility(View.INVISIBLE);
        if (SpUtils.getString("up", "isup") != null) {
            if ("0".equals(SpUtils.getString("up", "isup"))) {
                tipsLayout.setVisibility(View.INVISIBLE);
            } else {
                tipsLayout.setVisibility(View.VISIBLE);
                if (SpUtils.getString("up", "content_ver") != null) {
                    ((TextView) findViewById(R.id.setting_banben)).setText(SpUtils.getString("up", "content_ver"));
                }
            }
        }
        // upgradeUrl starts from the saved value and is replaced when showResult receives a new
        // one.
        if (SpUtils.getString("up", "isupurl") != null) {
            upgradeUrl = SpUtils.getString("up", "isupurl");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cui_setting;
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }

    /**
     * Shows a loading indicator; onLoad dismisses it and onReset reports a network failure.
     */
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
        UiUtils.showNetworkError();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back_blue:
                // Result code 1 is returned to the caller before the screen closes.
                setResult(1);
                finish();
                break;

            case R.id.ll_notification_setting:
                startActivityPlain(NotificationActivity.class);
                break;

            case R.id.ll_modifypass_setting:
                startActivityPlain(ModifyPassActivity.class);
                break;

            // Asks the presenter for version status instead of opening a screen.
            case R.id.ll_update_setting:
                ((SettingPresenter) presenter).fetchStatus();
                break;

            case R.id.ll_feedback_setting:
                startActivityPlain(FeedbackActivity.class);
                break;

            case R.id.ll_aboutus_setting:
                startActivityPlain(AboutusActivity.class);
                break;

            case R.id.ll_changeid_setting:
                startActivityPlain(SelectidentityAty.class);
                break;

            case R.id.ll_loginout_setting:
                // Logout needs confirmation: only the positive button makes the presenter call,
                // and either button dismisses the dialog.
                ConfirmDialog builder = new ConfirmDialog(this);
                builder.setTitle("退出登录");
                builder.setMessage("确定退出登录吗？");
                builder.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        ((SettingPresenter) presenter).fetchProfile();


                    }
                });

                builder.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.ll_modifytel_setting:
                startActivityPlain(ModifyTelActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessage(String jsonstring) {
        try {
            // A non-JSON reply falls to the catch and does nothing but print the trace.
            JSONObject object = new JSONObject(jsonstring);
            if (object.optInt("result_status") == 1) {
                // Phone and avatar are read before the prefs are cleared, since the clears below
                // would remove the bean they come from.
                String utel = UserSession.getBeanValue("tel_login", InfoBean.class).getUtel();
                String avatar = UserSession.getBeanValue("tel_login", InfoBean.class).getAvatar();
                UserSession.clearAllPrefs("tel_login");
                UserSession.clearAllPrefs("fabuzhiwei");
                UserSession.clearAllPrefs("fabuzhiweis");
                // SpUtils.clear runs before the two puts, so the saved phone and the
                // phone-to-avatar entry survive the wipe.
                SpUtils.clear();
                SpUtils.put("lout", "louttel", utel);
                SpUtils.put("history", utel, avatar);

                // The chat table is cleared only on IM success; login opens either way, since
                // local data is already cleared.
                LoginManager.logout2(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        startActivityPlain(LoginAty.class);
                    }

                    @Override
                    public void onSuccess() {

                        Zlapp.getInstance().chatManager.clearTable("sertable");
                        startActivityPlain(LoginAty.class);
                    }
                });
            } else {
                // On failure the server's message is shown, and its status is handed to
                // handleLogoutStatus as a string.
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(this, object.getString("result_status"));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onVouchResult(String result) {

    }

    @Override
    public void showResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (object.optInt("result_status") == 1) {
                // The raw data object is kept under get_ver before it is examined.
                SpUtils.put("get_ver", "get_ver", object.getString("data"));

                // optString returns an empty string for a missing ver, so without a version
                // neither the dialog nor the up-to-date toast appears.
                if (object.getJSONObject("data").optString("ver") != null && object.getJSONObject("data").optString("ver").length() > 0) {
                    // Replaces any URL loaded in initData; getString throws on a missing url,
                    // which lands in the catch before any dialog.
                    upgradeUrl = object.getJSONObject("data").getString("url");
                    // For example, a vcode of 12 against an installed code of 11 opens the dialog,
                    // while 11 against 11 shows the toast.
                    if (needsUpdate()) {
                        showUpdateDialog();
                    } else {
                        UiUtils.showToast("已经是最新版");
                    }
                }
            } else {
                UiUtils.showToast(object.getString("result_str"));
                UserSession.handleLogoutStatus(this, object.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPicResult(String result) {

    }

    /**
     * Download link passed to DownApkservice as Key_Down_Url; null until initData or showResult
     * sets it.
     */
    private String upgradeUrl;

    public boolean needsUpdate() {
        // Strictly greater, so equal codes count as up to date.
        return UserSession.getBeanValue("get_ver", AppvarBean.class).getVcode() > AppVersionUtils.getVersionCode(this);
    }

    public void showUpdateDialog() {
        UpdateDialog.UpdateDialogBuilder builder = new UpdateDialog.UpdateDialogBuilder(this);
        builder.setTitle("最新版本" + UserSession.getBeanValue("get_ver", AppvarBean.class).getVer());
        builder.setMessage(UserSession.getBeanValue("get_ver", AppvarBean.class).getVer_info());

        // is_up 0 adds a dismiss button. For any other value the dialog can only be left through
        // the update button, since back and outside touches are disabled below.
        if (UserSession.getBeanValue("get_ver", AppvarBean.class).getIs_up() == 0) {
            builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declared final so the permission callback can start the service with it.
                final Intent intent = new Intent(SettingActivity.this, DownApkservice.class);
                intent.putExtra("Key_Down_Url", upgradeUrl);


                //权限
                String arrayOfString[] = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The rationale and callback are set before checkPermissions starts the check. The
                // service starts only if the callback reports the permissions granted; otherwise a
                // toast explains that the update cannot run.
                setPermissionRationale(arrayOfString,
                        "为了您可以正常使用更新功能，\n请点击\"设置\"-\"权限\"-打开 \"读写手机存储\" 权限。\n最后点击两次后退按钮，即可返回。");//tips提示语

                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean hasPermission) {
                        if (hasPermission) {
                            startService(intent);

                        } else {
                            UiUtils.showToast("因缺少必要的权限，更新功能暂不能使用");
                        }
                    }
                });
                //开始检测权限
                checkPermissions();


            }
        });

        Dialog dialog = builder.create();
        dialog.setCancelable(false);//禁止按返回键
        dialog.setCanceledOnTouchOutside(false);//禁止点击dialog外面
        dialog.show();
    }

    /**
     * Dismissed and cleared in onDestroy when set.
     */
    private Dialog dialog5;

    @Override
    protected void onDestroy() {
        // Any open dialog5 is dismissed and the reference dropped before the base class's
        // onDestroy runs.
        if (dialog5 != null) {
            dialog5.dismiss();
            dialog5 = null;
        }
        super.onDestroy();
    }
}
