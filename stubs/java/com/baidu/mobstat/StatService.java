// Stand-in for Baidu Mobile Statistics' StatService (com.baidu.mobstat): usage statistics are an
// outside service, so recording does nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void start(Context context) {
    }
}
