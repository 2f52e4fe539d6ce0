// Stand-in for the IM SDK's TIMManagerExt (com.tencent.imsdk.ext.message, not served): local
// storage and the conversation list of the logged-in user.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.ImStore;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.util.List;

public class TIMManagerExt {
    private static final TIMManagerExt INSTANCE = new TIMManagerExt();

    public static TIMManagerExt getInstance() {
        return INSTANCE;
    }

    /** Storage is memory here, ready for any user; an empty id is refused. */
    public void initStorage(final String identifier, final TIMCallBack cb) {
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (identifier == null || identifier.isEmpty()) cb.onError(6013, "no identifier");
                else cb.onSuccess();
            }
        });
    }

    public List<TIMConversation> getConversationList() {
        return ImStore.conversations(TIMManager.getInstance().getLoginUser());
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        return ImStore.remove(TIMManager.getInstance().getConversation(type, peer));
    }
}
