package com.dalvivio.zlapp.tim.presenter;

import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.dalvivio.zlapp.tim.listener.TimMessageListener;
import com.dalvivio.zlapp.tim.message.ImMessageHub;
import com.dalvivio.zlapp.tim.message2.BaseChatMessage;
import com.dalvivio.zlapp.tim.utils.ActiveChat;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 聊天界面逻辑: one conversation of a chat screen. It hands the screen the messages that
 * ImMessageHub relays for this peer, loads history pages (newest first), sends messages (shown
 * at once as sending, refreshed when sent) and keeps the draft text inside the draft JSON.
 */
public class ChatConversationPresenter implements Observer {

    private static final int PAGE = 20;

    private TimMessageListener view;
    private TIMConversation conversation;
    private boolean loading;

    public ChatConversationPresenter(TimMessageListener view, String identify, TIMConversationType type) {
        attachView(view, identify, type);
    }

    /** Binds the screen to the conversation with this peer, which becomes the active chat. */
    public void attachView(TimMessageListener view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
        ActiveChat.conversation = conversation;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    /** Starts relaying messages, loads the latest page and gives back the saved draft text. */
    public void startListening() {
        ImMessageHub.getInstance().addObserver(this);
        ActiveChat.conversation = conversation;
        loadMessages(null, false);
        String draft = ConversationHelper.getDraftBean(conversation).getDraft();
        if (draft != null && draft.length() > 0) {
            view.onDraftChanged(draft);
        }
    }

    public void stopListening() {
        ImMessageHub.getInstance().deleteObserver(this);
        if (conversation.equals(ActiveChat.conversation)) {
            ActiveChat.conversation = null;
        }
    }

    /** Loads the page before last (the latest page when null); more marks a page of older history. */
    public void loadMessages(TIMMessage last, final boolean more) {
        if (loading) return;
        loading = true;
        new TIMConversationExt(conversation).getMessage(PAGE, last, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                loading = false;
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                loading = false;
                if (more) {
                    view.onMoreHistoryLoaded(messages);
                } else {
                    view.onHistoryLoaded(messages);
                }
            }
        });
    }

    public void readMessages() {
        new TIMConversationExt(conversation).setReadMessage(null, null);
    }

    /** Keeps "[草稿]" plus the text in the draft JSON; null clears it. */
    public void saveDraft(String text) {
        TukzBean bean = ConversationHelper.getDraftBean(conversation);
        bean.setDraft(text == null || text.length() == 0 ? "" : "[草稿]" + text);
        TIMMessageDraft draft = new TIMMessageDraft();
        draft.setUserDefinedData(GsonHelper.getGson().toJson(bean).getBytes());
        new TIMConversationExt(conversation).setDraft(draft);
    }

    /** Sends with the sender's bean as the offline push extension. */
    public void sendMessage(BaseChatMessage item, TmkzBean sender) {
        final TIMMessage message = item.getMessage();
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setExt(GsonHelper.getGson().toJson(sender).getBytes());
        message.setOfflinePushSettings(settings);
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendFailed(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                view.onMessageReceived(sent);
                ImMessageHub.getInstance().notifyMessage((TIMMessage) null);
            }
        });
        ImMessageHub.getInstance().notifyMessage(message);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data == null) {
            view.onNewMessage(null);
        } else if (data instanceof TIMMessage) {
            TIMMessage msg = (TIMMessage) data;
            if (conversation.equals(msg.getConversation())) {
                view.onNewMessage(msg);
            }
        } else if (data instanceof TIMMessageLocator) {
            TIMMessageLocator locator = (TIMMessageLocator) data;
            if (conversation.getPeer().equals(locator.getConversationId())) {
                view.onMessageUpdated(locator);
            }
        }
    }
}
