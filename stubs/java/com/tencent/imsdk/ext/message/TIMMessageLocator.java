// Stand-in for the IM SDK's TIMMessageLocator (com.tencent.imsdk.ext.message, not served): what
// names one message across its copies (conversation peer and type, and its unique id).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;

public class TIMMessageLocator {
    private final String peer;
    private final TIMConversationType type;
    private final long uniqueId;

    public TIMMessageLocator(String peer, TIMConversationType type, long uniqueId) {
        this.peer = peer;
        this.type = type;
        this.uniqueId = uniqueId;
    }

    public String getConversationId() {
        return peer;
    }

    public TIMConversationType getConversationType() {
        return type;
    }

    public long getUniqueId() {
        return uniqueId;
    }
}
