// Stand-in for the IM SDK's TIMUserConfigMsgExt (com.tencent.imsdk.ext.message, not served): the
// message options of the user config, built on a copy of the given config.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMUserConfig;

public class TIMUserConfigMsgExt extends TIMUserConfig {
    private boolean storage;
    private boolean recentContact;
    private boolean recentContactNotify;
    private boolean readReceipt;

    public TIMUserConfigMsgExt(TIMUserConfig config) {
        super(config);
    }

    public TIMUserConfigMsgExt enableStorage(boolean enable) {
        storage = enable;
        return this;
    }

    public TIMUserConfigMsgExt enableRecentContact(boolean enable) {
        recentContact = enable;
        return this;
    }

    public TIMUserConfigMsgExt enableRecentContactNotify(boolean enable) {
        recentContactNotify = enable;
        return this;
    }

    public TIMUserConfigMsgExt enableReadReceipt(boolean enable) {
        readReceipt = enable;
        return this;
    }

    public TIMUserConfigMsgExt setMessageRevokedListener(TIMMessageRevokedListener listener) {
        revokedListener = listener;
        return this;
    }
}
