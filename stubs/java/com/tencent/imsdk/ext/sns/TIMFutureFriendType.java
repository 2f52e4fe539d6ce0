// Stand-in for the IM SDK's TIMFutureFriendType (com.tencent.imsdk.ext.sns, not served): kinds of pending friend item.
package com.tencent.imsdk.ext.sns;

public enum TIMFutureFriendType {
    TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE, TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE, TIM_FUTURE_FRIEND_DECIDE_TYPE, TIM_FUTURE_FRIEND_RECOMMEND_TYPE
}
