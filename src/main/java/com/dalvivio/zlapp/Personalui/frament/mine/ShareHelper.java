/*
 * Builds the web-share object that DownShareActivity hands to showShareBoard along with
 * downloadUrl. It links to downloadUrl with a thumbnail from app resources, plus a title and a
 * body text composed from AppConstants names.
 */
package com.dalvivio.zlapp.Personalui.frament.mine;

import android.content.Context;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.AppConstants;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {
    public static  String downloadUrl = "http://www.recruit-app.example/download_app.html";

    public static UMWeb buildShareContent(Context context) {
        String title = AppConstants.appTitle + "免费招聘求职找工作神器！";

        String content = "3秒找到好工作！\n"+AppConstants.appName+"拉近距离！";

        UMImage circleShareMedia = new UMImage(context, R.mipmap.logo121);
        UMWeb circleWebMedia = new UMWeb(downloadUrl);
        circleWebMedia.b(title);
        circleWebMedia.setThumb(circleShareMedia);
        circleWebMedia.a(content);
        return  circleWebMedia;
    }
}
