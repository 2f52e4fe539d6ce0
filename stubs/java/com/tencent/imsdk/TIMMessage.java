// Stand-in for the IM SDK's TIMMessage (com.tencent.imsdk, not served): a message of elements, with
// its sender, time (seconds), status and conversation. Each user's conversation keeps its own copy.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> elems;
    TIMConversation conversation;
    String sender;
    long timestamp = System.currentTimeMillis() / 1000;
    TIMMessageStatus status = TIMMessageStatus.SendSucc;
    boolean read = true;
    long uniqueId = ImStore.nextSeq();
    TIMMessageOfflinePushSettings pushSettings;
    public int customInt;
    public boolean imported;

    public TIMMessage() {
        elems = new ArrayList<>();
    }

    private TIMMessage(TIMMessage from) {
        elems = from.elems;
        sender = from.sender;
        timestamp = from.timestamp;
        status = from.status;
        uniqueId = from.uniqueId;
        pushSettings = from.pushSettings;
    }

    /** The copy the receiving side keeps: same content, unread. */
    TIMMessage copyForPeer() {
        TIMMessage copy = new TIMMessage(this);
        copy.read = false;
        return copy;
    }

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** A message made here and not yet stored counts as one's own. */
    public boolean isSelf() {
        if (sender == null) return true;
        String owner = conversation != null ? conversation.owner : TIMManager.getInstance().getLoginUser();
        return sender.equals(owner);
    }

    public String getSender() {
        return sender;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public long timestamp() {
        return timestamp;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public String getMsgId() {
        return String.valueOf(uniqueId);
    }

    public boolean isRead() {
        return read;
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        pushSettings = settings;
    }

    public TIMMessageOfflinePushSettings getOfflinePushSettings() {
        return pushSettings;
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    /** The raw form of the message; status() there is the numeric status. */
    public Msg getMsg() {
        return new Msg();
    }

    public class Msg {
        public int status() {
            return status.code;
        }
    }

    /** Stand-in internals for the ext package: these are what the SDK would change natively. */
    public void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    public void setTimestamp(long seconds) {
        timestamp = seconds;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    void upload() {
        for (TIMElem e : elems) {
            if (e instanceof TIMImageElem) ((TIMImageElem) e).upload(uniqueId);
            if (e instanceof TIMSoundElem) ((TIMSoundElem) e).upload(uniqueId);
        }
    }
}
