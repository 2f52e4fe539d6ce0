// Stand-in for the Mi push SDK's MiPushClient (com.xiaomi.mipush.sdk, not served). Registering makes
// a registration id and gives it to the app's receivers as the "register" command; a caller (a test)
// may hand in a message, which reaches the receivers the same way.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_KIND = "mi_kind";
    static final String EXTRA_PAYLOAD = "mi_payload";

    private static String regId;

    private MiPushClient() {
    }

    private static void send(Context context, String kind, java.io.Serializable payload) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_KIND, kind);
        intent.putExtra(EXTRA_PAYLOAD, payload);
        context.sendBroadcast(intent);
    }

    /** An empty app id or key fails the registration (result code 1). */
    public static void registerPush(Context context, String appId, String appKey) {
        boolean ok = appId != null && !appId.isEmpty() && appKey != null && !appKey.isEmpty();
        if (ok && regId == null) regId = UUID.randomUUID().toString().replace("-", "");
        send(context, "command", new MiPushCommandMessage("register",
                ok ? Collections.singletonList(regId) : Collections.<String>emptyList(), ok ? 0L : 1L));
    }

    public static String getRegId(Context context) {
        return regId;
    }

    /** kind is "passthrough", "arrived" or "clicked". */
    public static void deliver(Context context, String kind, MiPushMessage message) {
        send(context, kind, message);
    }
}
