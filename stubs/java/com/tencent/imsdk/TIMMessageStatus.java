// Stand-in for the IM SDK's TIMMessageStatus (com.tencent.imsdk, not served). code is the number the
// raw status reports (TIMMessage.getMsg().status()).
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending(1), SendSucc(2), SendFail(3), HasDeleted(4), HasRevoked(6);

    final int code;

    TIMMessageStatus(int code) {
        this.code = code;
    }
}
