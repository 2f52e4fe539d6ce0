// Stand-in for the IM SDK's TIMUserStatusListener (com.tencent.imsdk, not served).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
