/*
 * Friend future-item callbacks: one item with a total count, or a whole list; not a BaseListener.
 */
package com.dalvivio.zlapp.tim.listener;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

import java.util.List;

public interface GroupCacheListener {//好友请求

    void onFriendPendingItem(TIMFriendFutureItem item, long total);

    void onFriendPendingList(List<TIMFriendFutureItem> items);
}
