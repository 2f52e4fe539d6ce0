package com.dalvivio.zlapp.tim.listener;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

/**
 * Message callbacks: add and update come in single and list forms, while delete and read pass only
 * the message id.
 */
public interface TimMessageListener extends BaseListener{

    void onMessageError(int code, String desc, TIMMessage message);

    void onMessageAdded(TIMMessage message);

    void onMessageLocated(TIMMessageLocator locator);

    void onMessagesAdded(List<TIMMessage> msgs);

    void onMessageUpdated(TIMMessage message);

    void onMessagesUpdated(List<TIMMessage> messages);

    void onMessageRevoked(TIMMessage message);

    void onMessageDeleted(String id);

    void onMessageRead(String id);

    void onMessagesCleared();
}
