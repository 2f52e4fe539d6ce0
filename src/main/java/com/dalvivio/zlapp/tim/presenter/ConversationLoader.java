package com.dalvivio.zlapp.tim.presenter;

import com.dalvivio.zlapp.tim.listener.ConversationListener;
import com.dalvivio.zlapp.tim.message.ImMessageHub;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.Observable;
import java.util.Observer;

/**
 * 会话列表逻辑: loads the conversations of the logged-in user, deletes one with its messages, and
 * passes on the messages ImMessageHub relays (a revoke refreshes the list).
 */
public class ConversationLoader implements Observer {

    private final ConversationListener view;

    public ConversationLoader(ConversationListener view) {
        this.view = view;
        ImMessageHub.getInstance().addObserver(this);
    }

    public void load() {
        view.onConversationsLoaded(TIMManagerExt.getInstance().getConversationList());
    }

    public boolean deleteConversation(TIMConversationType type, String id) {
        return TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(type, id);
    }

    public void release() {
        ImMessageHub.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data == null || data instanceof TIMMessage) {
            view.onNewMessage((TIMMessage) data);
        } else if (data instanceof TIMMessageLocator) {
            view.refreshList();
        }
    }
}
