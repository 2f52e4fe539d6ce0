package com.dalvivio.zlapp.untils;

import android.content.Context;
import android.os.Bundle;

/**
 * AppNavigator under the name the ad banners use, with their names for its pages.
 */
public class JumpUtil extends AppNavigator {

    public static void openUrl(Context context, String url) {
        openWebPage(context, url);
    }

    /** Sign-in pages open in the web page that signs the request. */
    public static void openSignUrl(Context context, String url) {
        openBmWebPage(context, url);
    }

    public static void toJobDetail(Context context, Bundle bundle) {
        openJobDetail(context, bundle);
    }
}
