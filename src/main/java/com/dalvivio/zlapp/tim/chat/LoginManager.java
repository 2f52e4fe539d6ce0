/*
 * Logs the IM SDK user in and out with the credentials stored under "tel_login". autoLogin starts
 * local storage setup and login one after the other without waiting, and each success sends the
 * "retencentim" broadcast. The login callbacks update the ConnectionState flags and, on success,
 * register an offline push token. logout2 clears that token before logging out.
 */
package com.dalvivio.zlapp.tim.chat;

import android.content.Intent;
import android.os.Build;

import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.tim.state.ConnectionState;
import com.dalvivio.zlapp.untils.PreferenceUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.Locale;

public class LoginManager {
    private static final String TAG = "LoginBusiness";

    private LoginManager() {
    }

    /**
     * If either credential is null, the method returns without calling the callback, so a caller
     * waiting on it gets no result.
     */
    public static void loginIm(String identifier, String userSig, TIMCallBack callback) {
        if (identifier == null || userSig == null) {
            return;
        }
        TIMManager.getInstance().login(identifier, userSig, callback);
    }
    public static void autoLogin() {
        try {
            InfoBean info = UserSession.getBeanValue("tel_login", InfoBean.class);
            // Storage setup is started before login without waiting for it, and both success paths
            // send the same broadcast, so a receiver may see the action twice.
            initStorage2(info.getShenfen_info().getYtx_id(), new TIMCallBack() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent();
                    intent.setAction("retencentim");
                    Zlapp.getInstance().sendBroadcast(intent);
                }

                @Override
                public void onError(int i, String s) {

                }
            });
            loginIm(info.getShenfen_info().getYtx_id(),
                    info.getShenfen_info().getYtx_sig(), //用户签名
                    new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            // loginFinished is set to 1 on both paths, so it marks that login
                            // finished, not that it succeeded; only success sets the state to 2.
                            ConnectionState.ConnectionFlags.loginFinished=1;
                        }

                        @Override
                        public void onSuccess() {
                            ConnectionState.getInstance().setState(2);
                            ConnectionState.ConnectionFlags.loginFinished=1;
                            //推送注册
                            String manufacturer = Build.MANUFACTURER;
                            //目前提供小米推送和华为推送两种接入通道
                            if ((manufacturer.toLowerCase(Locale.ENGLISH).contains("xiaomi"))) {
                                TIMOfflinePushToken param = new TIMOfflinePushToken(72L, PreferenceUtils.getString("tuisong", "cmdArg1"));
                                TIMManager.getInstance().setOfflinePushToken(param,null);
                            } else if (manufacturer.toLowerCase(Locale.ENGLISH).contains("huawei")) {
                                TIMOfflinePushToken param = new TIMOfflinePushToken(73L, PreferenceUtils.getString("tuisong", "belongId"));
                                TIMManager.getInstance().setOfflinePushToken(param,null);
                            }
                            Intent intent = new Intent();
                            intent.setAction("retencentim");
                            Zlapp.getInstance().sendBroadcast(intent);
                        }
                    });
        }catch (Exception ee){

        }
    }
    /**
     * With no logged-in user the callback is told success at once, yet the token clear and the
     * logout call still follow.
     */
    public static void logout2(TIMCallBack logoutCallback){//退出登陆 置空推送 防止重复不在线推送
        if(TIMManager.getInstance().getLoginUser()==null||TIMManager.getInstance().getLoginUser().length()<1){
            logoutCallback.onSuccess();
        }
        TIMManager.getInstance().setOfflinePushToken(null, null);
        TIMManager.getInstance().logout(logoutCallback);
    }

    /**
     * Sets up the SDK's local storage for identifier, so that its local conversation data can be
     * used.
     */
    public static void initStorage2(String identifier, TIMCallBack callBack) {
        TIMManagerExt.getInstance().initStorage(identifier, callBack);
    }
}
