/*
 * Callback that hands an Intent back to whoever registered it.
 */
package com.dalvivio.zlapp.untils;

import android.content.Intent;

public interface IntentCallback {
    public void onIntentResult(Intent intent);
}
