/*
 * Group pendency callbacks: one item with a total count, or a whole list; it does not extend
 * BaseListener.
 */
package com.dalvivio.zlapp.tim.listener;

import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.List;

public interface FriendRequestListener {
    void onGroupPendingItem(TIMGroupPendencyItem pendencyItem, long total);

    void onGroupPendingList(List<TIMGroupPendencyItem> items);
}
