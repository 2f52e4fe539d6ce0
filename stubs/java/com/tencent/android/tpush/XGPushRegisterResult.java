// Stand-in for the XG push SDK's XGPushRegisterResult (com.tencent.android.tpush, not served): the device token given at registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "token=" + token;
    }
}
