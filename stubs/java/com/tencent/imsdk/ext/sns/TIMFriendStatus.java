// Stand-in for the IM SDK's TIMFriendStatus (com.tencent.imsdk.ext.sns, not served): the outcome of a friend change for one user.
package com.tencent.imsdk.ext.sns;

public class TIMFriendStatus {
    private final String identifier;
    private final int resultCode;

    public TIMFriendStatus(String identifier, int resultCode) {
        this.identifier = identifier;
        this.resultCode = resultCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getResultCode() {
        return resultCode;
    }
}
