// Stand-in for the Umeng share SDK's ShareBoardlistener (com.umeng.socialize.utils): told which
// share board entry was picked (platform is null for a button added with addButton).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform item, SHARE_MEDIA platform);
}
