/*
 * Three friend callbacks, each given a TIMFriendStatus; only onFriendChanged also gets an id
 * string.
 */
package com.dalvivio.zlapp.tim.listener;

import com.tencent.imsdk.ext.sns.TIMFriendStatus;

public interface FriendStatusListener {//好友状态
    void onFriendAdded(TIMFriendStatus status);

    void onFriendChanged(TIMFriendStatus status, String id);

    void onFriendRemoved(TIMFriendStatus status);
}
