package com.dalvivio.zlapp.Personalui;

import android.content.Context;

import com.dalvivio.zlapp.tim.unread.UnreadCounter;
import com.dalvivio.zlapp.tim.utils.ChatNotificationManager;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class XgMessageReceiver  extends XGPushBaseReceiver {
    public static final String TAG = "TPushReceiver";

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult message) {
        if (context == null || message == null) {
            return;
        }
        try {
            UnreadCounter.getInstance(context).setCount(1);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        if (errorCode != XGPushBaseReceiver.SUCCESS) {
            String text = "反注册失败" + errorCode;
        }

    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }

    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            text = "通知被清除 :" + message;
        }
        String customContent = message.getCustomContent();

    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = message + "注册成功";
            // 在这里拿token
            String token = message.getToken();
            com.dalvivio.zlapp.untils.SpUtils.putString("tuisong", "XGPush", token);
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }

    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        handleCustomContent(context, message.getCustomContent(), message.getTitle(), message.getTitle());

    }

    public static void  handleCustomContent(Context context, String customContent,
                                            String title, String content){
        if (customContent == null || customContent.length() == 0) {
            return;
        }

        JSONObject customJson = null;
        String p1 = "";
        String p2 = "";
        int mtype = -1;
        try {
            customJson = new JSONObject(customContent);
            p1 = customJson.getString("p1");
            p2 = customJson.getString("p2");
            mtype = customJson.getInt("mtype");
            ChatNotificationManager.openPushTarget(context,title,content,p1,p2,mtype);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
