// Stand-in for the Mi push SDK's PushMessageReceiver (com.xiaomi.mipush.sdk, not served; its push
// servers can't be had). The app's receiver extends it; MiPushClient's broadcasts (action
// MiPushClient.ACTION) are turned into the callbacks here. Nothing arrives unless a caller hands it in.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Object payload = intent.getSerializableExtra(MiPushClient.EXTRA_PAYLOAD);
        String kind = intent.getStringExtra(MiPushClient.EXTRA_KIND);
        if (payload instanceof MiPushCommandMessage) {
            MiPushCommandMessage command = (MiPushCommandMessage) payload;
            if ("register".equals(command.a())) onReceiveRegisterResult(context, command);
            onCommandResult(context, command);
        } else if (payload instanceof MiPushMessage) {
            MiPushMessage message = (MiPushMessage) payload;
            if ("passthrough".equals(kind)) onReceivePassThroughMessage(context, message);
            else if ("clicked".equals(kind)) onNotificationMessageClicked(context, message);
            else onNotificationMessageArrived(context, message);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
