/*
 * Receives push SDK callbacks: pass-through messages, notification arrival and clicks, command
 * results and registration results. Each message callback first records a non-empty g() into
 * mTopic, or else a non-empty e() into mAlias. Command callbacks store arguments into the field
 * matching the command name, but only when c() returns 0. Clicks are routed through
 * dispatchPushMessage to ChatNotificationManager.openPushTarget, while arrivals pass their mtype
 * to ChatNotificationManager.handleCommand.
 */
package com.dalvivio.zlapp.tim.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvivio.zlapp.Personalui.SplashActivity;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.login.InfoBean;
import com.dalvivio.zlapp.untils.SpUtils;
import com.dalvivio.zlapp.untils.UserSession;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class MiPushMessageReceiver extends PushMessageReceiver {
    private final String TAG = "MiPushMessageReceiver";
    private long maxAgeHours = 72;

    /**
     * These fields belong to this receiver object and are written only by the callbacks below.
     */
    private String mRegId;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;
    private String mTopic;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {

        // Pass-through messages only update the stored topic or alias; nothing is dispatched.
        if (!TextUtils.isEmpty(message.g())) {
            mTopic = message.g();
        } else if (!TextUtils.isEmpty(message.e())) {
            mAlias = message.e();
        }

    }

    //处理不同类型推送的消息
    private void dispatchPushMessage(Context context, String text, String title, Map<String, String> extra) {
        //未登录时不处理
            if (!UserSession.isLoggedIn())return;

            Intent targetIntent = new Intent();
            final Bundle bd = new Bundle();

            // Integer.parseInt throws NumberFormatException when extra has no "mtype" entry or a
            // non-numeric one, and a null extra throws NullPointerException. Both end in the catch
            // block, as does any exception from the session read or openPushTarget.
            try {
                final InfoBean user = UserSession.getBeanValue("tel_login", InfoBean.class);
                ChatNotificationManager.openPushTarget(context, text, title, extra.get("p1"),extra.get("p2"),Integer.parseInt(extra.get("mtype")));

            } catch (Exception e) {
                // SplashActivity is started only when no main activity exists; otherwise the
                // failure is dropped without any action.
                if(!Zlapp.getInstance().hasMainActivity()){//主界面不在时
                    // 启动SplashActivity
                    targetIntent.setClass(context.getApplicationContext(), SplashActivity.class);
                    // The activity is started from the application context rather than an
                    // activity, so Android requires FLAG_ACTIVITY_NEW_TASK here.
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.getApplicationContext().startActivity(targetIntent);

                }
            }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        if (!TextUtils.isEmpty(message.g())) {
            mTopic = message.g();
        } else if (!TextUtils.isEmpty(message.e())) {
            mAlias = message.e();
        }
        // l(), k() and o() are passed in that order as text, title and extra map.
        dispatchPushMessage(context,message.l(),message.k(),message.o());

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        if (!TextUtils.isEmpty(message.g())) {
            mTopic = message.g();
        } else if (!TextUtils.isEmpty(message.e())) {
            mAlias = message.e();
        }
            String mtype = "";
        try {
            // A missing or non-numeric mtype throws, and the exception is swallowed. An arrived
            // notification without a usable mtype therefore triggers nothing further.
            mtype = message.o().get("mtype");
            ChatNotificationManager.handleCommand(Integer.parseInt(mtype));
        }catch (Exception e){

        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.a();
        List<String> arguments = message.b();
        // The argument list may be null or short, and missing positions become null instead of
        // throwing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Unrecognised commands are ignored. "accept-time" keeps both its first and second
        // arguments, as start and end times.
        if ("register".equals(command)) {
            if (message.c() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.c() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.c() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.c() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.c() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.c() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.c() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.c() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }

    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.a();
        List<String> arguments = message.b();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.c() == 0L) {
                mRegId = cmdArg1;
                try{

                    // Runs only after a successful register result. Any exception from SpUtils or
                    // the "tuisong" broadcast is printed and does not escape the callback.
                    SpUtils.clearAllPrefs(new String[]{"tuisong","cmdArg1",cmdArg1});
                    ChatNotificationManager.sendBroadcastAction(context,"tuisong");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static String formatCurrentTime() {
        // The pattern gives month-day followed by a 12-hour clock time, with hh running from 01 to
        // 12.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        Date currentTime = new Date();
        return format.format(currentTime);
    }

}
