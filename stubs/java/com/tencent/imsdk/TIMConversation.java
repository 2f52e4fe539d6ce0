// Stand-in for the IM SDK's TIMConversation (com.tencent.imsdk, not served): the conversation of the
// logged-in user (owner) with a peer or group. Sending stores the message here and, once sent, an
// unread copy in the peer's conversation, then reports on the main looper. As with the SDK, the
// sender's own message listeners are not told; the receiver's are, when it is the one logged in
// (TIMManager.deliverFrom).
package com.tencent.imsdk;

import java.util.List;

public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;

    public TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner == null ? "" : owner;
        this.type = type;
        this.peer = peer == null ? "" : peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getOwner() {
        return owner;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        final TIMManager manager = TIMManager.getInstance();
        msg.sender = owner;
        msg.timestamp = System.currentTimeMillis() / 1000 + manager.getServerTimeDiff();
        msg.read = true;
        if (owner.isEmpty() || !owner.equals(manager.getLoginUser())) {
            msg.status = TIMMessageStatus.SendFail;
            ImStore.add(this, msg);
            ImStore.post(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) cb.onError(6014, "not logged in");
                }
            });
            return;
        }
        msg.status = TIMMessageStatus.Sending;
        ImStore.add(this, msg);
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                msg.upload();
                msg.status = TIMMessageStatus.SendSucc;
                if (type == TIMConversationType.C2C && !peer.equals(owner)) {
                    ImStore.add(new TIMConversation(peer, TIMConversationType.C2C, owner), msg.copyForPeer());
                }
                if (cb != null) cb.onSuccess(msg);
            }
        });
    }

    List<TIMMessage> messages() {
        return ImStore.data(this).messages;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TIMConversation)) return false;
        TIMConversation c = (TIMConversation) o;
        return owner.equals(c.owner) && type == c.type && peer.equals(c.peer);
    }

    @Override
    public int hashCode() {
        return (owner.hashCode() * 31 + type.hashCode()) * 31 + peer.hashCode();
    }
}
