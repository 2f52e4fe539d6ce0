package com.dalvivio.zlapp.tim.message2;

import android.content.Context;

import com.dalvivio.zlapp.bean.tim.TukzBean;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;

import java.util.List;

/**
 * 单聊/群聊的会话项: one IM conversation with its last message. The draft of the conversation
 * holds the peer's profile JSON (TukzBean), which is what the list shows.
 */
public class ConversationItem2 extends ConversationItem {

    private final TIMConversation conversation;
    private BaseChatMessage lastMessage;

    public ConversationItem2(TIMConversation conversation) {
        this.conversation = conversation;
        conversationType = conversation.getType();
        conversationId = conversation.getPeer();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public void setLastMessage(BaseChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    /** The newest stored message, or null when there is none. */
    public BaseChatMessage loadLastMessage() {
        List<TIMMessage> msgs = new TIMConversationExt(conversation).getLastMsgs(1);
        return msgs.isEmpty() ? null : MessageConverter.convert(msgs.get(0));
    }

    @Override
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public TIMConversationType getType() {
        return conversationType;
    }

    /** With true the draft JSON (empty without a draft); with false the last message's summary. */
    @Override
    public String getLastMessageSummary(boolean draft) {
        if (draft) {
            TIMConversationExt ext = new TIMConversationExt(conversation);
            return ext.hasDraft() ? ConversationHelper.bytesToString(ext.getDraft().getUserDefinedData()) : "";
        }
        return lastMessage == null ? "" : lastMessage.getTypeName();
    }

    @Override
    public void navigateToChat(Context context) {
        TukzBean bean = ConversationHelper.getDraftBean(conversation);
        ConversationHelper.openChat(bean, conversationType, conversationId, context);
    }

    @Override
    public void markAsRead() {
        new TIMConversationExt(conversation).setReadMessage(null, null);
    }

    @Override
    public String getContent() {
        return getLastMessageSummary(false);
    }

    @Override
    public long getUnreadNum() {
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    @Override
    public BaseChatMessage getLastMessage() {
        return lastMessage;
    }

    @Override
    public String getPreviewText() {
        return getLastMessageSummary(false);
    }

    @Override
    public BaseChatMessage getPreviewMessage() {
        return lastMessage;
    }
}
