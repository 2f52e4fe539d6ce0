// Stand-in for the IM SDK's TIMOfflinePushSettings (com.tencent.imsdk, not served): whether offline push is on for the user.
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
