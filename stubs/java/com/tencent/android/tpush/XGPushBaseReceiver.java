// Stand-in for the XG push SDK's XGPushBaseReceiver (com.tencent.android.tpush, not served; its push
// servers can't be had). The app's receiver extends it; XGPushManager's broadcasts (action
// XGPushManager.ACTION) are turned into the callbacks here. Nothing arrives unless a caller hands it in.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(XGPushManager.EXTRA_KIND);
        int code = intent.getIntExtra(XGPushManager.EXTRA_CODE, SUCCESS);
        String title = intent.getStringExtra(XGPushManager.EXTRA_TITLE);
        String content = intent.getStringExtra(XGPushManager.EXTRA_CONTENT);
        String custom = intent.getStringExtra(XGPushManager.EXTRA_CUSTOM);
        if ("register".equals(kind)) {
            onRegisterResult(context, code, new XGPushRegisterResult(intent.getStringExtra(XGPushManager.EXTRA_TOKEN)));
        } else if ("unregister".equals(kind)) {
            onUnregisterResult(context, code);
        } else if ("text".equals(kind)) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
        } else if ("shown".equals(kind)) {
            onNotifactionShowedResult(context, new XGPushShowedResult(title, content, custom));
        } else if ("clicked".equals(kind)) {
            onNotifactionClickedResult(context, new XGPushClickedResult(XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, title, content, custom));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult message);
}
