/*
 * Conversation callbacks: single messages, group cache updates, the loaded conversation list and
 * removal by id, plus two argument-less refresh hooks, seven methods in all.
 */
package com.dalvivio.zlapp.tim.listener;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;

import java.util.List;

public interface ConversationListener extends BaseListener{
    void onNewMessage(TIMMessage message);//消息

    void onGroupInfoUpdated(TIMGroupCacheInfo cacheInfo);//通知

    void onMessageUpdated(TIMMessage message);//会话更新

    void onConversationsLoaded(List<TIMConversation> timConversations);//会话加载

    void onConversationRemoved(String id);//会话被删除

    void onPageRefresh();

    void refreshList();
}
