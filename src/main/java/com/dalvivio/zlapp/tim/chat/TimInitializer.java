/*
 * Sets up the Tencent IM SDK and logs the saved user into it. The init overloads feed the private
 * login, which builds the SDK config from ImConstants and a chosen log level. It then wraps a user
 * config in message, friendship and group extensions, and hands it to ImGroupConfigHolder and
 * ImMessageHub before installing it. The public login reads the stored session bean and logs in
 * through LoginManager. On success it updates ConnectionState, sends the "retencentim" broadcast,
 * registers a manufacturer-specific offline push token and enables offline push.
 */
package com.dalvivio.zlapp.tim.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.dalvivio.zlapp.untils.AppLogger;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFriendshipSettings;
import com.tencent.imsdk.TIMGroupSettings;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.group.TIMUserConfigGroupExt;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;
import com.tencent.imsdk.ext.sns.TIMUserConfigSnsExt;

import com.dalvivio.zlapp.tim.message.ImGroupConfigHolder;
import com.dalvivio.zlapp.tim.message.ImMessageHub;
import com.dalvivio.zlapp.tim.state.ConnectionState;

import java.util.List;
import java.util.Locale;

/**
 * IM SDK 初始化器
 * 负责初始化腾讯云 IM SDK 并配置各组件
 */
public class TimInitializer {

  private static final String LOG_TAG = "c";

  /**
   * Private, so the class is used only through its static methods.
   */
  private TimInitializer() {
  }

  /**
   * 使用默认日志级别初始化 SDK
   * @param context 应用上下文
   */
  public static void init(Context context) {
    // Passes 0, so the log level is the first constant of TIMLogLevel.
    login(context, 0);
  }

  /**
   * 使用自定义日志级别初始化 SDK
   * @param context 应用上下文
   * @param logLevel 日志级别
   */
  public static void init(Context context, int logLevel) {
    // logLevel is used as an index into TIMLogLevel.values(). An out-of-range value throws inside
    // the try, is swallowed, and leaves the SDK uninitialised.
    login(context, logLevel);
  }

  public static void login(Context context) {
    try {
      // If the "tel_login" bean or its shenfen info is missing, the resulting exception falls into
      // the empty catch and no IM login is attempted.
      InfoBean tel_login = UserSession.getBeanValue("tel_login", InfoBean.class);


      LoginManager.loginIm(tel_login.getShenfen_info().getYtx_id(), tel_login.getShenfen_info().getYtx_sig(), new TIMCallBack() {
        @Override
        public void onSuccess() {
          // The state is updated before the broadcast is sent, so a receiver reading
          // ConnectionState already sees the new value.
          ConnectionState.getInstance().setState(2);
          Intent intent = new Intent();
          intent.setAction("retencentim");
          context.sendBroadcast(intent);

         String manufacturer = android.os.Build.MANUFACTURER;
          // Lowercasing with Locale.ENGLISH makes "Xiaomi" or "XIAOMI" match "xiaomi" whatever the
          // device locale is.
          if (manufacturer.toLowerCase(Locale.ENGLISH).contains("xiaomi")) {
            // Pairs the fixed id 72 with the string read from SpUtils under "tuisong"/"cmdArg1".
            // Both callback outcomes are ignored.
            TIMOfflinePushToken token_xm = new TIMOfflinePushToken(72L, SpUtils.getString("tuisong", "cmdArg1"));
            TIMManager.getInstance().setOfflinePushToken(token_xm, new TIMCallBack() {
              @Override
              public void onError(int code, String desc) {

              }



              @Override
              public void onSuccess() {

              }
            });

          }else if (manufacturer.toLowerCase(Locale.ENGLISH).contains("huawei")) {
            // Uses the same pattern with id 73 and the "belongId" string, passing no callback.
            TIMOfflinePushToken token_hw = new TIMOfflinePushToken(73L, SpUtils.getString("tuisong", "belongId"));
            TIMManager.getInstance().setOfflinePushToken(token_hw,null);
          }



          // Runs after every successful login on any manufacturer, even when no token was
          // registered.
          TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
          settings.setEnabled(true);
          TIMManager.getInstance().setOfflinePushSettings(settings);




        }

        // A failed login is ignored, and ConnectionState is left unchanged.
        @Override
        public void onError(int code, String desc) {

        }
      });
    } catch (Exception e) {

    }
  }

  /**
   * 内部初始化方法
   * @param context 应用上下文
   * @param logLevel 日志级别
   */
  private static void login(Context context, int logLevel) {
    try {

      TIMSdkConfig config = new TIMSdkConfig(ImConstants.sdkAppId);
      config.setAccoutType(ImConstants.accountType);
      //初始化
      config.enableCrashReport(false);
      config.enableLogPrint(true).setLogLevel(TIMLogLevel.values()[logLevel]);
      // A false result calls handleInitFailure, but execution continues and still builds and
      // installs the user config.
      if (!TIMManager.getInstance().init(context, config)) {
        ImInitHelper.handleInitFailure();
      }

      TIMUserConfig userConfig = new TIMUserConfig()
          .setGroupSettings(buildGroupSettings())
          .setFriendshipSettings(buildFriendshipSettings())
          .setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
              // Every listener in this chain only writes a debug log and takes no further action.
              AppLogger.debug("初始化", "onForceOffline");
            }

            @Override
            public void onUserSigExpired() {
              AppLogger.debug("初始化", "onUserSigExpired");
            }
          })
          .setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
              AppLogger.debug("初始化", "onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
              AppLogger.debug("初始化", "onDisconnected");

            }

            @Override
            public void onWifiNeedAuth(String name) {
              AppLogger.debug("初始化", "onWifiNeedAuth");

            }
          })
          .setRefreshListener(new TIMRefreshListener() {
            @Override
            public void onRefresh() {
              AppLogger.debug("初始化", "onRefreshConversation");

            }

            @Override
            public void onRefreshConversation(List<TIMConversation> conversations) {
              AppLogger.debug("初始化", "onRefreshConversation, conversation size: " + conversations.size());

            }
          });
      //开启消息已读回报
      TIMUserConfigMsgExt msgExt = new TIMUserConfigMsgExt(userConfig)
          .enableStorage(true)
          .enableRecentContact(false)
          .enableRecentContactNotify(true)
          .enableReadReceipt(true);
      // Each extension wraps the previous one, so groupExt carries the message, friendship and
      // group settings together.
      TIMUserConfigSnsExt snsExt = new TIMUserConfigSnsExt(msgExt).enableFriendshipStorage(true);
      TIMUserConfigGroupExt groupExt = new TIMUserConfigGroupExt(snsExt).enableGroupStorage(true);
      ImGroupConfigHolder.getInstance().apply(groupExt);
      // The config returned here, not userConfig, is the one installed. It therefore includes
      // whatever ImMessageHub adds.
      TIMUserConfig configWithRevoke = ImMessageHub.getInstance().withRevokeListener(groupExt);
      TIMManager.getInstance().setUserConfig(configWithRevoke);

    } catch (Exception e) {

    }
  }

  /**
   * 构建群组设置
   * @return 群组设置对象
   */
  private static TIMGroupSettings buildGroupSettings() {
    return new TIMGroupSettings();
  }

  /**
   * 构建好友关系设置
   * @return 好友关系设置对象
   */
  private static TIMFriendshipSettings buildFriendshipSettings() {
    TIMFriendshipSettings friendshipSettings = new TIMFriendshipSettings();
    // Adds the one custom profile tag to otherwise default friendship settings.
    friendshipSettings.addCustomTag("Tag_Profile_Custom_zlKey");
    return friendshipSettings;
  }
}
