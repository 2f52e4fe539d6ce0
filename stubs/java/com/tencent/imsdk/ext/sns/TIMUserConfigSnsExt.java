// Stand-in for the IM SDK's TIMUserConfigSnsExt (com.tencent.imsdk.ext.sns, not served): the
// friendship options of the user config, built on a copy of the given config.
package com.tencent.imsdk.ext.sns;

import com.tencent.imsdk.TIMUserConfig;

public class TIMUserConfigSnsExt extends TIMUserConfig {
    private boolean friendshipStorage;

    public TIMUserConfigSnsExt(TIMUserConfig config) {
        super(config);
    }

    public TIMUserConfigSnsExt enableFriendshipStorage(boolean enable) {
        friendshipStorage = enable;
        return this;
    }

    public boolean isFriendshipStorageEnabled() {
        return friendshipStorage;
    }
}
