// Stand-in for the IM SDK's TIMGroupReceiveMessageOpt (com.tencent.imsdk, not served).
package com.tencent.imsdk;

public enum TIMGroupReceiveMessageOpt {
    ReceiveAndNotify, NotReceive, ReceiveNotNotify
}
