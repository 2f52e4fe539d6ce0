package com.dalvivio.zlapp.tim.listener;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

/**
 * Chat screen callbacks: messages come one by one or as a history page, a revoke by its locator;
 * the draft text and toasts are strings.
 */
public interface TimMessageListener extends BaseListener{

    void onSendFailed(int code, String desc, TIMMessage message);

    void onNewMessage(TIMMessage message);

    void onMessageUpdated(TIMMessageLocator locator);

    void onHistoryLoaded(List<TIMMessage> msgs);

    void onMessageAdded(TIMMessage message);

    void onMoreHistoryLoaded(List<TIMMessage> messages);

    void onMessageReceived(TIMMessage message);

    void onDraftChanged(String draft);

    void onToast(String text);

    void onMessagesCleared();
}
