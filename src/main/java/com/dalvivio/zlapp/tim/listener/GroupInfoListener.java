/*
 * Receives loaded group detail infos, delivered together as one list.
 */
package com.dalvivio.zlapp.tim.listener;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfo;

import java.util.List;

public interface GroupInfoListener {
    void onGroupInfoLoaded(List<TIMGroupDetailInfo> detailInfos);
}
