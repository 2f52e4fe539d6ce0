// Stand-in for the IM SDK's TIMUserConfigGroupExt (com.tencent.imsdk.ext.group, not served): the
// group options of the user config, built on a copy of the given config.
package com.tencent.imsdk.ext.group;

import com.tencent.imsdk.TIMUserConfig;

public class TIMUserConfigGroupExt extends TIMUserConfig {
    private boolean groupStorage;

    public TIMUserConfigGroupExt(TIMUserConfig config) {
        super(config);
    }

    public TIMUserConfigGroupExt enableGroupStorage(boolean enable) {
        groupStorage = enable;
        return this;
    }

    public boolean isGroupStorageEnabled() {
        return groupStorage;
    }
}
