/*
 * Sends a signed-in user to the screen for their account type, and runs Tencent IM login, re-login
 * and logout through LoginManager. Both routeByUserType and loginIm first compare the stored IM id
 * with TIMManager's current login user, and log out on a mismatch. loginIm marks ConnectionState
 * as logging in, reads the "tel_login" InfoBean, and calls LoginManager.initStorage2 and then
 * LoginManager.loginIm. It calls openTab directly rather than from their callbacks; on login
 * success it sets the logged-in state and registers offline push. The "retencentim" broadcast goes
 * out on storage success, on login error and on the failure path, and when loginIm or reconnectIm
 * throw they clear stored session data and open LoginAty.
 */
package com.dalvivio.zlapp.tim.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalvivio.zlapp.Personalui.MainActivity_new;
import com.dalvivio.zlapp.Personalui.fastperfects.SelectidentityAty;
import com.dalvivio.zlapp.Personalui.login.LoginAty;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.tim.state.ConnectionState;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMOfflinePushToken;

import java.util.Locale;

public class ImLoginHelper {

    //进入首页时判断登录身份
    public static void routeByUserType(Context ctx, InfoBean usrBean) {
        // Any exception that escapes the inner check, such as a null usrBean reaching getUtype,
        // lands in the empty catch at the end, so no screen opens and nothing is logged.
        try {
            String pkName = ctx.getPackageName();
            if (pkName != null) {
                // A null bean, shenfen info or id makes this throw; the trace is printed and the
                // utype checks still run. A null login user from TIMManager counts as a mismatch
                // and triggers logout.
                try {
                    //用户ID
                    if (!usrBean.getShenfen_info().getYtx_id().equals(TIMManager.getInstance().getLoginUser())) {
                        logoutIm();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Worked case: utype "0" opens SelectidentityAty and finishes the other activities.
            // "1" to "4" hand off to UserSession openers, the last three with "0". Any other
            // value, null included, opens LoginAty.
            if ("0".equals(usrBean.getUtype())) {
                Intent intent = new Intent(ctx, SelectidentityAty.class);
                Zlapp.getInstance().finishAllActivities();
                ctx.startActivity(intent);
                Zlapp.getInstance().finishAllActivities();
            } else if ("1".equals(usrBean.getUtype())) {
                UserSession.openPersonalEntry(ctx);
            } else if ("2".equals(usrBean.getUtype())) {
                UserSession.openCompanyInfo(ctx, "0");
            } else if ("3".equals(usrBean.getUtype())) {
                //约伴
                UserSession.openWantPartInfo(ctx, "0");
            } else if ("4".equals(usrBean.getUtype())) {
                //找兼职
                UserSession.openPartTimeInfo(ctx, "0");
            } else {
                ctx.startActivity(new Intent(ctx, LoginAty.class));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tabs 0, 1, 3 and 4 all open MainActivity_new; 2 and every other value fall to default,
     * become 5 and open SelectidentityAty. When ctx is a SplashActivity no activity is started
     * here; a broadcast is sent instead, whose action is the possibly replaced tab number as text.
     */
    public static void openTab(int tabIndex, Context ctx) {
        Intent intent = new Intent();
        switch (tabIndex) {
            case 0:
                // The test matches on Class.toString(), which is "class " plus the full name, so
                // any class whose name contains SplashActivity counts.
                if (!ctx.getClass().toString().contains("SplashActivity")) {
                    AppNavigator.startActivity(ctx, MainActivity_new.class);
                    Zlapp.getInstance().finishAllActivities();
                }
                break;
            case 1:
                if (!ctx.getClass().toString().contains("SplashActivity")) {
                    AppNavigator.startActivity(ctx, MainActivity_new.class);
                    Zlapp.getInstance().finishAllActivities();
                }
                break;
            case 3:
                if (!ctx.getClass().toString().contains("SplashActivity")) {
                    AppNavigator.startActivity(ctx, MainActivity_new.class);
                    Zlapp.getInstance().finishAllActivities();
                }
                break;
            case 4:
                if (!ctx.getClass().toString().contains("SplashActivity")) {
                    AppNavigator.startActivity(ctx, MainActivity_new.class);
                    Zlapp.getInstance().finishAllActivities();
                }
                break;
            default:
                // Example: openTab(2, ctx) and openTab(9, ctx) both end with broadcast action "5".
                tabIndex = 5;
                if (!ctx.getClass().toString().contains("SplashActivity")) {
                    AppNavigator.startActivity(ctx, SelectidentityAty.class);
                    Zlapp.getInstance().finishAllActivities();
                }
                break;
        }
        // 启动页通过广播接收要打开的页面
        intent.setAction(String.valueOf(tabIndex));
        // Outside the splash, the intent built above is never sent.
        if (ctx.getClass().toString().contains("SplashActivity")) {
            ctx.sendBroadcast(intent);
        }
    }

    //登录IM
    public static void loginIm(int tabIndex, Context ctx) {
        // Everything up to openTab runs in one try. A missing or incomplete stored bean throws,
        // and the catch below clears the session and returns to LoginAty.
        try {
            //设置IM登录中
            if (ConnectionState.getInstance().getState() == ConnectionState.ConnectionFlags.STATE_LOGGED_OUT) {
                // Only logged-out moves to logging-in; a state already at logging-in or logged-in
                // is kept. onSuccess below sets logged-in, and nothing in this class sets
                // logged-out.
                ConnectionState.getInstance().setState(ConnectionState.ConnectionFlags.STATE_LOGGING_IN);
            }
            //读取登录用户信息
            InfoBean currentUserBean = UserSession.getBeanValue("tel_login", InfoBean.class);


            // Same id comparison as routeByUserType. A throw here is only printed, while a null
            // bean then throws again at initStorage2 and reaches the outer catch.
            try {
                //用户ID
                if (!currentUserBean.getShenfen_info().getYtx_id().equals(TIMManager.getInstance().getLoginUser())) {
                    logoutIm();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Storage-init success is announced with the "retencentim" broadcast; its error is
            // dropped.
            LoginManager.initStorage2(currentUserBean.getShenfen_info().getYtx_id(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess() {
                    Intent intent = new Intent();
                    intent.setAction("retencentim");
                    ctx.sendBroadcast(intent);
                }
            });
            // A login error sends the same "retencentim" broadcast but leaves ConnectionState
            // unchanged, so it can stay at logging-in.
            LoginManager.loginIm(currentUserBean.getShenfen_info().getYtx_id(), currentUserBean.getShenfen_info().getYtx_sig(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                        Intent intent = new Intent();
                        intent.setAction("retencentim");
                        ctx.sendBroadcast(intent);
                }

                @Override
                public void onSuccess() {
                    //设置IM登录完成
                    ConnectionState.getInstance().setState(ConnectionState.ConnectionFlags.STATE_LOGGED_IN);
                    // 向腾讯云TIM注册小米/华为离线推送token
                    String MANUFACTURER = Build.MANUFACTURER;
                    // Lower-casing with Locale.ENGLISH keeps the vendor match independent of the
                    // device locale. Xiaomi and Huawei tokens use different numeric ids and
                    // strings read from SpUtils with different arguments; other vendors register
                    // no token.
                    if (MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("xiaomi")) {
                        TIMOfflinePushToken mipush = new TIMOfflinePushToken(72L, SpUtils.getString("tuisong", "cmdArg1"));
                        TIMManager.getInstance().setOfflinePushToken(mipush, new TIMCallBack() {
                            @Override
                            public void onError(int i, String s) {

                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
                    } else if (MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("huawei")) {
                        TIMOfflinePushToken mipush = new TIMOfflinePushToken(73L, SpUtils.getString("tuisong", "belongId"));
                        // The Huawei token is set with a null callback, so its outcome is not
                        // observed.
                        TIMManager.getInstance().setOfflinePushToken(mipush, null);
                    }
                    //开启离线推送
                    TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                    // Offline push is enabled after every successful login, whatever the vendor
                    // and whether or not a token was registered.
                    settings.setEnabled(true);
                    TIMManager.getInstance().setOfflinePushSettings(settings);
                }
            });

            // openTab is not tied to either callback: it runs once both calls return, whatever
            // their outcome.
            openTab(tabIndex, ctx);
        } catch (Exception e) {
            e.printStackTrace();
            // Phone and avatar are read before "tel_login" is cleared because they are passed to
            // removeKeys after SpUtils.clearAll; with no stored bean, nulls go into those arrays.
            InfoBean storedBean = UserSession.getBeanValue("tel_login", InfoBean.class);
            String currentUserPhone = storedBean != null ? storedBean.getUtel() : null;
            String currentUserAvatar = storedBean != null ? storedBean.getAvatar() : null;
            UserSession.clearAllPrefs(new String[]{"tel_login"});
            UserSession.clearAllPrefs(new String[]{"fabuzhiwei"});
            UserSession.clearAllPrefs(new String[]{"fabuzhiweis"});
            SpUtils.clearAll();
            SpUtils.removeKeys(new String[]{"lout", "louttel", currentUserPhone});
            SpUtils.removeKeys(new String[]{"history", currentUserPhone, currentUserAvatar});
            //注销并回退
            Intent intent = new Intent();
            intent.setAction("retencentim");
            ctx.sendBroadcast(intent);
            ctx.startActivity(new Intent(ctx, LoginAty.class));
        }
    }

    //重登IM
    public static void reconnectIm(Context ctx) {
        // Re-login reuses the stored id and sig but skips storage init, the ConnectionState
        // change, push setup and openTab. Both callbacks are empty, so the result is not reported.
        try {
            //读取登录用户信息
            InfoBean currentUserBean = UserSession.getBeanValue("tel_login", InfoBean.class);
            LoginManager.loginIm(currentUserBean.getShenfen_info().getYtx_id(), currentUserBean.getShenfen_info().getYtx_sig(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess() {
                }
            });
        } catch (Exception e) {
            // Same cleanup as loginIm's failure path, but without printing the exception or
            // broadcasting "retencentim".
            InfoBean storedBean = UserSession.getBeanValue("tel_login", InfoBean.class);
            String currentUserPhone = storedBean != null ? storedBean.getUtel() : null;
            String currentUserAvatar = storedBean != null ? storedBean.getAvatar() : null;
            UserSession.clearAllPrefs(new String[]{"tel_login"});
            UserSession.clearAllPrefs(new String[]{"fabuzhiwei"});
            UserSession.clearAllPrefs(new String[]{"fabuzhiweis"});
            SpUtils.clearAll();
            SpUtils.removeKeys(new String[]{"lout", "louttel", currentUserPhone});
            SpUtils.removeKeys(new String[]{"history", currentUserPhone, currentUserAvatar});
            //注销并回退
            ctx.startActivity(new Intent(ctx, LoginAty.class));
        }
    }

    //注销IM
    private static void logoutIm() {
        // The logout result is ignored and ConnectionState is not reset here; a throw from logout2
        // is only printed.
        try {
            LoginManager.logout2(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
