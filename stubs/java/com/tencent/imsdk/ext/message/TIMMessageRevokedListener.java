// Stand-in for the IM SDK's TIMMessageRevokedListener (com.tencent.imsdk.ext.message, not served).
package com.tencent.imsdk.ext.message;

public interface TIMMessageRevokedListener {
    void onMessageRevoked(TIMMessageLocator locator);
}
