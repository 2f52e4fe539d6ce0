// Stand-in for the IM SDK's TIMUserConfig (com.tencent.imsdk, not served): the listeners and
// settings of the logged-in user. The ext configs copy the one they are built from.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

public class TIMUserConfig {
    protected TIMGroupSettings groupSettings;
    protected TIMFriendshipSettings friendshipSettings;
    protected TIMUserStatusListener userStatusListener;
    protected TIMConnListener connListener;
    protected TIMRefreshListener refreshListener;
    protected TIMMessageRevokedListener revokedListener;

    public TIMUserConfig() {
    }

    protected TIMUserConfig(TIMUserConfig from) {
        if (from == null) return;
        groupSettings = from.groupSettings;
        friendshipSettings = from.friendshipSettings;
        userStatusListener = from.userStatusListener;
        connListener = from.connListener;
        refreshListener = from.refreshListener;
        revokedListener = from.revokedListener;
    }

    public TIMUserConfig setGroupSettings(TIMGroupSettings settings) {
        groupSettings = settings;
        return this;
    }

    public TIMUserConfig setFriendshipSettings(TIMFriendshipSettings settings) {
        friendshipSettings = settings;
        return this;
    }

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connListener = listener;
        return this;
    }

    public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
        refreshListener = listener;
        return this;
    }
}
