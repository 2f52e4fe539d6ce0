// Stand-in for the IM SDK's TIMConversationType (com.tencent.imsdk, not served).
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
