// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi). The map stand-in needs no
// engine or key, so there is nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
