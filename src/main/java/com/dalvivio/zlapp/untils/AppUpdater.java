/*
 * Checks the server for a newer app version and walks the user from an update prompt to the system
 * package installer. checkUpdate fetches the version JSON off the main thread and parses it on the
 * main thread. It saves the data object under "get_ver", then sets the static latestVersion and
 * downloadUrl fields. isNewerVersion and showUpdateDialog then read a bean stored under that same
 * key, so the save must come first. The dialog is shown through installHandler message 3, and its
 * update button starts DownApkservice. A MSG_INSTALL message to either handler ends in installApk,
 * which opens the downloaded APK.
 */
package com.dalvivio.zlapp.untils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;

import com.dalvivio.zlapp.Personalui.DownApkservice;
import com.dalvivio.zlapp.base.BaseAty1;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.AppvarBean;
import com.dalvivio.zlapp.custom.UpdateDialog;
import com.dalvivio.zlapp.iservice.ZlappApiService;
import com.dalvivio.zlapp.network.ServiceLocator;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/*更新版本*/
public class AppUpdater {

  public static final int MSG_START = 0x01;

  /**
   * MSG_INSTALL is the message code that both handlers route toward installApk; the literal 3 in
   * their switches means show updateDialog.
   */
  public static final int MSG_INSTALL = 0x02;
  /**
   * Only a successful parse with a non-empty ver sets these two fields; downloadUrl is the value
   * the update button hands to the download service.
   */
  public static String latestVersion;
  public static String downloadUrl;
  private static String apkDirectory;
  /**
   * Built in a static initializer with no looper argument, so it binds to the looper of whichever
   * thread first loads this class; it passes install requests on to installHandler.
   */
  private static Handler forwardHandler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_INSTALL:
          installHandler.sendEmptyMessage(MSG_INSTALL);
          break;
        case 3://显示对话框
          updateDialog.show();
          break;
      }
    }
  };
  public static UpdateDialog updateDialog = null;
  public static Handler installHandler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      // Any exception from installing or showing is caught, so a failing message simply has no
      // effect.
      try {
        switch (msg.what) {
          case MSG_INSTALL:
            installApk();
            break;
          case 3://显示对话框
            // Message 3 can arrive before any dialog has been built, and the isShowing check keeps
            // a repeated message from showing it twice.
            if (updateDialog != null) {
              if (!updateDialog.isShowing()) {
                updateDialog.show();
              }
            }
            break;
        }
      } catch (Exception e) {
      }
    }
  };
  private boolean dismissed = false;
  private ProgressBar progressBar;
  private Dialog loadingDialog;
  private int progressState;

  public static void checkUpdate() {//检测更新接口
    try {
      ServiceLocator.getInstance()
          .create(ZlappApiService.class)
          .getAppVersion(UserSession.getToken())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
              parseUpdateInfo((String) o);
            }

            public void parseUpdateInfo(String response) {
              JSONObject root;
              try {
                root = new JSONObject(response);
                // Only result_status 1 is handled; a missing or empty ver skips the comparison
                // entirely, with no toast and no dialog.
                if (root.optInt("result_status") == 1) {
                  SpUtils.save("get_ver", "get_ver", root.getString("data"));
                  if (root.getJSONObject("data").optString("ver") != null
                      && root.getJSONObject("data").optString("ver").length() > 0) {//判断版本
                    downloadUrl = root.getJSONObject("data").getString("url");
                    latestVersion = root.getJSONObject("data").optString("ver");
                    // Example: a stored vcode of 12 against an installed versionCode of 11 shows
                    // the dialog; 11 against 11 only shows the toast.
                    if (isNewerVersion()) {//与当前版本比较
                      showUpdateDialog();//显示更新对话框
                    } else {
                      UiUtils.showToast("已经是最新版");
                    }
                  }
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          });
    } catch (Exception e) {

    }
  }

  public static boolean isNewerVersion() {//判断
    // The comparison is strictly greater-than, so an equal version code counts as not newer.
    return UserSession
        .getBeanValue("get_ver", AppvarBean.class)
        .getVcode()
          > AppVersionUtils.getVersionCode(Zlapp.getInstance());
  }

  public static void showUpdateDialog() {
    try {
      UpdateDialog.UpdateDialogBuilder builder =
          new UpdateDialog.UpdateDialogBuilder(BaseAty1.currentActivity);
      builder.setTitle("最新版本" + UserSession.getBeanValue("get_ver", AppvarBean.class).getVer());
      builder.setMessage(UserSession.getBeanValue("get_ver", AppvarBean.class).getVer_info());
      // When is_up is 0, a later button is added; any other value leaves only the update button,
      // and since the dialog is not cancelable the user cannot close it otherwise.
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
          // The service receives the URL under the extra key "Key_Down_Url".
          Intent intent = new Intent(Zlapp.getInstance(), DownApkservice.class);
          intent.putExtra("Key_Down_Url", downloadUrl);
          Zlapp.getInstance().startService(intent);
        }
      });
      updateDialog = builder.create();//创建对话框
      updateDialog.setCancelable(false);
      updateDialog.setCanceledOnTouchOutside(false);
      // The dialog is shown by posting message 3 rather than calling show() directly, so the show
      // goes through installHandler's looper.
      installHandler.sendEmptyMessage(3);//通知主进程显示对话框

    } catch (Exception e) {
    }
  }

  /**
   * The reference is cleared after dismissing, so a second call does nothing.
   */
  protected void dismissDialog() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }



  public static void installApk() {
    // DownApkservice 下载到的目录
    apkDirectory = DownApkservice.apkDir(Zlapp.getInstance()).getPath();
    File apkFile = new File(apkDirectory, "zlsq.apk");
    // If no downloaded file exists, the method returns without opening the installer.
    if (!apkFile.exists()) {
      return;
    }
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri uri = Uri.parse("file://" + apkFile.toString());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0起不能把file://交给其他应用
      uri = FileProvider.getUriForFile(Zlapp.getInstance(), "com.dalvivio.zlapp" + ".fileProvider", apkFile);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    intent.setDataAndType(uri,
          "application/vnd.android.package-archive");
    // NEW_TASK is required because the activity is started from the application context rather
    // than from an Activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Zlapp.getInstance().startActivity(intent);//请求开始安装
  }

}
