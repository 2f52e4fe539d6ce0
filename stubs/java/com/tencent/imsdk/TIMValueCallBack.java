// Stand-in for the IM SDK's TIMValueCallBack (com.tencent.imsdk, not served): result of a call with a value.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T value);
}
