// Stand-in for the XG push SDK's XGPushManager (com.tencent.android.tpush, not served). Registering
// makes a device token and gives it to the app's receivers; a caller (a test) may hand in a text
// message or a shown/clicked notification, which reaches the receivers the same way.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class XGPushManager {
    public static final String ACTION = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    static final String EXTRA_KIND = "xg_kind";
    static final String EXTRA_CODE = "xg_code";
    static final String EXTRA_TOKEN = "xg_token";
    static final String EXTRA_TITLE = "xg_title";
    static final String EXTRA_CONTENT = "xg_content";
    static final String EXTRA_CUSTOM = "xg_custom";

    private static String token;

    private XGPushManager() {
    }

    private static void send(Context context, Intent intent) {
        intent.setAction(ACTION);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void registerPush(Context context) {
        if (token == null) token = UUID.randomUUID().toString().replace("-", "");
        send(context, new Intent().putExtra(EXTRA_KIND, "register").putExtra(EXTRA_CODE, XGPushBaseReceiver.SUCCESS).putExtra(EXTRA_TOKEN, token));
    }

    public static void unregisterPush(Context context) {
        token = null;
        send(context, new Intent().putExtra(EXTRA_KIND, "unregister").putExtra(EXTRA_CODE, XGPushBaseReceiver.SUCCESS));
    }

    public static String getToken(Context context) {
        return token;
    }

    /** kind is "text", "shown" or "clicked". */
    public static void deliver(Context context, String kind, String title, String content, String customContent) {
        send(context, new Intent().putExtra(EXTRA_KIND, kind).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content).putExtra(EXTRA_CUSTOM, customContent));
    }
}
