// Stand-in for the IM SDK's TIMConversationExt (com.tencent.imsdk.ext.message, not served): history,
// drafts, read marks, unread count, revoke, saving and importing messages of one conversation.
// Lists come newest first, as the SDK gives them; callbacks come on the main looper.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.ImStore;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        if (conversation == null) throw new NullPointerException("conversation");
        this.conversation = conversation;
    }

    private List<TIMMessage> list() {
        return ImStore.data(conversation).messages;
    }

    /** Up to count messages older than last (all latest ones when last is null), newest first. */
    private List<TIMMessage> before(int count, TIMMessage last) {
        List<TIMMessage> out = new ArrayList<>();
        synchronized (ImStore.class) {
            List<TIMMessage> all = list();
            int end = last == null ? all.size() : all.indexOf(last);
            if (end < 0) end = all.size();
            for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(all.get(i));
        }
        return out;
    }

    private static <T> void answer(final TIMValueCallBack<T> cb, final T value) {
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) cb.onSuccess(value);
            }
        });
    }

    private static void answer(final TIMCallBack cb, final int code, final String desc) {
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (code == 0) cb.onSuccess();
                else cb.onError(code, desc);
            }
        });
    }

    public void getLocalMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        answer(cb, before(count, last));
    }

    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        answer(cb, before(count, last));
    }

    /** Up to count messages newer than last, oldest first. */
    public void getMessageForward(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> out = new ArrayList<>();
        synchronized (ImStore.class) {
            List<TIMMessage> all = list();
            int start = last == null ? 0 : all.indexOf(last) + 1;
            for (int i = start; i < all.size() && out.size() < count; i++) out.add(all.get(i));
        }
        answer(cb, out);
    }

    public List<TIMMessage> getLastMsgs(long count) {
        return before((int) count, null);
    }

    public boolean hasDraft() {
        return ImStore.data(conversation).draft != null;
    }

    public TIMMessageDraft getDraft() {
        return ImStore.data(conversation).draft;
    }

    /** A null draft removes the one kept. */
    public void setDraft(TIMMessageDraft draft) {
        ImStore.data(conversation).draft = draft;
    }

    /** Stores the message here as sent by sender, without sending it. */
    public TIMMessage saveMessage(TIMMessage msg, String sender, boolean isRead) {
        msg.setSender(sender);
        msg.setRead(isRead);
        if (msg.status() == TIMMessageStatus.Sending) msg.setStatus(TIMMessageStatus.SendSucc);
        ImStore.add(conversation, msg);
        return msg;
    }

    /** Stores messages as history, each at its own time; gives 0. */
    public int importMsg(List<TIMMessage> msgs) {
        for (TIMMessage m : msgs) {
            ImStore.add(conversation, m);
        }
        return 0;
    }

    /** Marks incoming messages read up to msg, or all of them when msg is null. */
    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        synchronized (ImStore.class) {
            for (TIMMessage m : list()) {
                m.setRead(true);
                if (m == msg) break;
            }
        }
        answer(cb, 0, "");
    }

    public long getUnreadMessageNum() {
        long n = 0;
        synchronized (ImStore.class) {
            for (TIMMessage m : list()) if (!m.isRead() && !m.isSelf()) n++;
        }
        return n;
    }

    public void deleteLocalMessage(TIMCallBack cb) {
        synchronized (ImStore.class) {
            list().clear();
        }
        answer(cb, 0, "");
    }

    /**
     * Revokes one's own sent message: this copy and the peer's copy become revoked notices. When the
     * peer is the logged-in user its revoke listener is told.
     */
    public void revokeMessage(final TIMMessage msg, TIMCallBack cb) {
        if (!msg.isSelf() || msg.status() != TIMMessageStatus.SendSucc) {
            answer(cb, 6223, "message can't be revoked");
            return;
        }
        msg.setStatus(TIMMessageStatus.HasRevoked);
        if (conversation.getType() == TIMConversationType.C2C) {
            TIMConversation peerConv = new TIMConversation(conversation.getPeer(), TIMConversationType.C2C, conversation.getOwner());
            synchronized (ImStore.class) {
                for (TIMMessage m : ImStore.data(peerConv).messages) {
                    if (m.getMsgUniqueId() == msg.getMsgUniqueId()) m.setStatus(TIMMessageStatus.HasRevoked);
                }
            }
            if (conversation.getPeer().equals(TIMManager.getInstance().getLoginUser())) {
                final TIMMessageLocator locator = new TIMMessageLocator(conversation.getOwner(), TIMConversationType.C2C, msg.getMsgUniqueId());
                ImStore.post(new Runnable() {
                    @Override
                    public void run() {
                        TIMMessageRevokedListener l = TIMManager.getInstance().getRevokedListener();
                        if (l != null) l.onMessageRevoked(locator);
                    }
                });
            }
        }
        answer(cb, 0, "");
    }
}
