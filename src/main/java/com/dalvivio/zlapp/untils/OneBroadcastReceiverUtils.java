/*
 * Receiver that passes each received Intent to the callback given at construction; the Context is
 * not passed on.
 */
package com.dalvivio.zlapp.untils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class OneBroadcastReceiverUtils extends BroadcastReceiver {
    IntentCallback callback;

    public OneBroadcastReceiverUtils(IntentCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null callback makes received broadcasts be ignored.
        if (callback!=null)callback.onIntentResult(intent);
    }
}
