// Stand-in for the IM SDK's TIMMessageExt (com.tencent.imsdk.ext.message, not served): local
// operations on one message (remove, import as history, custom int, locator match).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.ImStore;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    /** Removes the message from its conversation here; the other side keeps its copy. */
    public boolean remove() {
        if (message.getConversation() == null) return false;
        boolean removed;
        synchronized (ImStore.class) {
            removed = ImStore.data(message.getConversation()).messages.remove(message);
        }
        if (removed) message.setStatus(TIMMessageStatus.HasDeleted);
        return removed;
    }

    /** Marks the message as imported history: already sent and read. */
    public void convertToImportedMsg() {
        message.imported = true;
        message.setStatus(TIMMessageStatus.SendSucc);
        message.setRead(true);
    }

    public void setTimestamp(long seconds) {
        message.setTimestamp(seconds);
    }

    public void setSender(String sender) {
        message.setSender(sender);
    }

    public int getCustomInt() {
        return message.customInt;
    }

    public void setCustomInt(int value) {
        message.customInt = value;
    }

    public TIMMessageLocator getMessageLocator() {
        String peer = message.getConversation() == null ? "" : message.getConversation().getPeer();
        return new TIMMessageLocator(peer, message.getConversation() == null ? null : message.getConversation().getType(), message.getMsgUniqueId());
    }

    /** True when the locator names this message (one of its copies). */
    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && locator.getUniqueId() == message.getMsgUniqueId();
    }
}
