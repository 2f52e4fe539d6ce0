/*
 * Runs the account settings screen: initViews sends most rows to the shared onClick switch, and
 * initData fills the identity label and update hint from stored session data. The update row asks
 * the presenter for version data. showResult caches that reply, compares version codes and may
 * open the update dialog, which starts DownApkservice once storage permission is granted. The
 * logout row asks for confirmation and then calls the presenter. onMessage handles the logout
 * reply by wiping local session data, keeping the phone number and avatar, then signing out of
 * chat and opening the login screen.
 */
package com.dalvivio.zlapp.Personalui.setting;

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
import com.dalvivio.zlapp.Personalui.setting.mvp.SettingPresenter;
import com.dalvivio.zlapp.Personalui.setting.mvp.SucaiView;
import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.WeakReferenceHolder;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.AppvarBean;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.custom.ConfirmDialog;
import com.dalvivio.zlapp.custom.UpdateDialog.UpdateDialogBuilder;
import com.dalvivio.zlapp.tim.chat.LoginManager;
import com.dalvivio.zlapp.untils.AppVersionUtils;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UiUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseAty1 implements
        SucaiView {
    /**
     * Hint row; visible only when a cached "isup" flag exists and is not "0".
     */
    private LinearLayout updateTipView;
    /**
     * Download address handed to DownApkservice; initData fills it from the cached "isupurl" and
     * showResult replaces it with the server's "url", so it stays null if neither supplies one.
     */
    private String updateUrl;
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected WeakReferenceHolder createPresenter() {
        // Goes through the protected newPresenter factory, so a subclass can swap the presenter
        // type.
        return newPresenter();
    }

    @Override
    public void initViews() {
        updateTipView = (LinearLayout) findViewById(R.id.iv_tips_setting);
        findViewById(R.id.ll_back_blue).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_blue)).setText(R.string.setting);
        findViewById(R.id.ll_notification_setting).setOnClickListener(this);//通知设置
        findViewById(R.id.ll_cover_setting).setOnClickListener(this);//隐私设置
        findViewById(R.id.ll_modifytel_setting).setOnClickListener(this);//修改手机
        findViewById(R.id.ll_modifypass_setting).setOnClickListener(this);//修改密码
        findViewById(R.id.ll_update_setting).setOnClickListener(this);//检查更新
        findViewById(R.id.ll_feedback_setting).setOnClickListener(this);//意见反馈
        findViewById(R.id.ll_aboutus_setting).setOnClickListener(this);//关于我们
        findViewById(R.id.ll_changeid_setting).setOnClickListener(this);
        findViewById(R.id.ll_loginout_setting).setOnClickListener(this);//退出登录
        // Account cancellation has its own listener rather than a case in the shared onClick
        // switch.
        findViewById(R.id.ll_aboutus_cancellation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityPlain(CancellationActivity.class);
            }
        });

    }

    @Override
    public void initData() {
        // Assumes a "tel_login" bean is stored; utype "1" shows personal, "2" enterprise, "3" or
        // "4" part-time, and any other value leaves the layout's text.
        InfoBean bean= UserSession.getBeanValue("tel_login", InfoBean.class);
        if ("1".equals(bean.getUtype())) {
            ((TextView)findViewById(R.id.setting_shengfen)).setText("个人");
        }else if("2".equals(bean.getUtype())){
            ((TextView)findViewById(R.id.setting_shengfen)).setText("企业");
        }else if("3".equals(bean.getUtype())||"4".equals(bean.getUtype())){
            ((TextView)findViewById(R.id.setting_shengfen)).setText("兼职");
        }
        // Hidden by default, so a missing flag or "0" keeps it hidden; any other value, such as
        // "1", shows it together with the cached "content_ver" text when present.
        updateTipView.setVisibility(View.INVISIBLE);
        if (SpUtils.get("up","isup")!=null ) {
            if("0".equals(SpUtils.get("up","isup"))) {
                updateTipView.setVisibility(View.INVISIBLE);
            }else {
                updateTipView.setVisibility(View.VISIBLE);
                if (SpUtils.get("up","content_ver") != null)
                    ((TextView) findViewById(R.id.setting_banben)).setText(SpUtils.get("up","content_ver"));
            }
        }
        if (SpUtils.get("up","isupurl")!=null ) {
            updateUrl=SpUtils.get("up","isupurl");
        }
    }

    protected SettingPresenter newPresenter() {
        return new SettingPresenter();
    }
    @Override
    public void onPicResult(String data) {

    }

    @Override
    public void onVouchResult(String data) {

    }

    /**
     * Loading indicator while a request runs; onLoad closes it and onReset reports a network
     * error.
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
                // Result code 1 is handed back to the caller before closing.
                setResult(1);
                finish();
                break;
            case R.id.ll_notification_setting:
                startActivityPlain(NotificationActivity.class);
                break;
            case R.id.ll_cover_setting:
                startActivityPlain(CoverActivity.class);
                break;
            case R.id.ll_modifytel_setting:
                startActivityPlain(ModifyTelActivity.class);
                break;
            case R.id.ll_modifypass_setting:
                startActivityPlain(ModifyPassActivity.class);
                break;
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
                // Only the positive button contacts the server; the negative one just closes the
                // dialog.
                ConfirmDialog dialog=new ConfirmDialog(SettingActivity.this);
                dialog.setTitle("退出登录");
                dialog.setMessage("确定退出登录吗？");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((SettingPresenter) presenter).fetchProfile();
                    }
                });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

        }
    }
    private Dialog dialog2;
    @Override
    public void onMessage(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Phone and avatar are read before the clears below remove the "tel_login" bean, and
            // SpUtils.clear wipes the shared store, so both puts must come after it.
            if (jsonObject.optInt("result_status") == 1) {
                final String ltel=UserSession.getBeanValue("tel_login",InfoBean.class).getUtel();
                final String ava=UserSession.getBeanValue("tel_login",InfoBean.class).getAvatar();
                UserSession.clearAllPrefs("tel_login");
                UserSession.clearAllPrefs("fabuzhiwei");
                UserSession.clearAllPrefs("fabuzhiweis");
                SpUtils.clear();
                // The last phone is kept under "lout", and "history" maps that phone to its
                // avatar.
                SpUtils.put("lout","louttel",ltel);
                SpUtils.put("history",ltel,ava);
                // The login screen opens whether or not the chat logout succeeds, since local data
                // is already cleared.
                LoginManager.logout2(new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        startActivityPlain(LoginAty.class);
                    }

                    @Override
                    public void onSuccess() {
                        // The "sertable" chat table is cleared only when the chat logout succeeds.
                        Zlapp.getInstance().chatManager.clearTable("sertable");
                        startActivityPlain(LoginAty.class);
                    }
                });
            } else {
                // Any other status shows the server text and passes the status to
                // handleLogoutStatus; a missing key throws JSONException, which is only printed.
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showResult(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optInt("result_status") == 1) {
                // The raw "data" text is cached under "get_ver", where hasNewVersion and
                // showUpdateDialog later read it as an AppvarBean.
                SpUtils.put("get_ver","get_ver",jsonObject.getString("data"));
                // org.json's optString returns "" for a missing key, so an absent or empty "ver"
                // shows neither toast nor dialog.
                if(jsonObject.getJSONObject("data").optString("ver")!=null
                        &&jsonObject.getJSONObject("data").optString("ver").length()>0) {
                    updateUrl = jsonObject.getJSONObject("data").getString("url");
                    if (hasNewVersion()) {
                        showUpdateDialog();
                    } else {
                        UiUtils.showToast("已经是最新版");
                    }
                }

            } else {
                UiUtils.showToast(jsonObject.getString("result_str"));
                UserSession.handleLogoutStatus(this, jsonObject.getString("result_status"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Server code 12 against installed 11 gives true, while equal codes give false, so only a
     * strictly newer build counts.
     */
    public boolean hasNewVersion() {
        //服务端获取的版本
        int versionCode = UserSession.getBeanValue("get_ver",AppvarBean.class).getVcode();
        //apk版本
        int vcode = AppVersionUtils.getVersionCode(this);
        if (versionCode > vcode) {
            return true;
        }
        return false;
    }

    /**
     * 显示更新弹出对话框
     */
    public void showUpdateDialog() {
        UpdateDialogBuilder builder = new UpdateDialogBuilder(this);
        builder.setTitle("最新版本" + UserSession.getBeanValue("get_ver", AppvarBean.class).getVer());
        builder.setMessage(UserSession.getBeanValue("get_ver", AppvarBean.class).getVer_info());
        // The "later" button exists only when is_up is 0; otherwise the sole exit is to update.
        if(UserSession.getBeanValue("get_ver", AppvarBean.class).getIs_up()==0) {
            builder .setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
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
                // Final so the permission callback below can start the service with it later.
                final Intent intent = new Intent(SettingActivity.this, DownApkservice.class);
                intent.putExtra("Key_Down_Url",updateUrl);

                final String[] PERMISSIONS = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // Rationale and callback are set before checkPermissions so the result reaches
                // this callback.
                setPermissionRationale(
                        PERMISSIONS
                        ,"为了您可以正常使用更新功能，\n请点击\"设置\"-\"权限\"-打开 \"读写手机存储\" 权限。\n最后点击两次后退按钮，即可返回。"
                );
                setPermissionCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean hasPermission) {
                        // Without storage permission a toast explains why and the download service
                        // is not started.
                        if (!hasPermission) {
                            UiUtils.showToast("因缺少必要的权限，更新功能暂不能使用");
                            return;
                        }
                        startService(intent);
                    }
                });
                checkPermissions();
            }
        });

        Dialog dialog = builder.create();
        // Back key and outside taps cannot close it, so a forced update leaves only the update
        // button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Closes dialog2 if one is set, before the base class teardown.
        if(dialog2!=null) {
            dialog2.dismiss();
            dialog2 = null;
        }
        super.onDestroy();
    }

}
