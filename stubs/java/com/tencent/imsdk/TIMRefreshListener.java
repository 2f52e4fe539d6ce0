// Stand-in for the IM SDK's TIMRefreshListener (com.tencent.imsdk, not served).
package com.tencent.imsdk;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
