// Stand-in for the IM SDK's TIMLogLevel (com.tencent.imsdk, not served).
package com.tencent.imsdk;

public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
