// Stand-in for the IM SDK's TIMElem (com.tencent.imsdk, not served): one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
