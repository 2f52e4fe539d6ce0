/*
 * Base type for rows in the conversation list: subclasses supply time, type, summary, unread count
 * and navigation, while this class holds the id, type, title and selection flag. Identity is the
 * pair of conversationId and conversationType, shared by equals and hashCode, and the natural
 * order puts the newest last-message time first.
 */
package com.dalvivio.zlapp.tim.message2;

import android.content.Context;

import com.tencent.imsdk.TIMConversationType;

/**
 * 会话界面基类
 */

public abstract class ConversationItem implements Comparable{

    /**
     * Starts as an empty string so equals and hashCode can call methods on it without a null
     * check.
     */
    protected String conversationId = "";
    protected TIMConversationType conversationType;
    protected String title;
    private BaseChatMessage message;
    protected boolean checked = false;

    public boolean isSelected(){
        return checked;
    }

    public void setSelected(boolean checked){
        this.checked =checked;
    }

    public String getPeer(){
        return conversationId;
    }

    public abstract long getLastMessageTime();

    public abstract TIMConversationType getType();

    public abstract String getLastMessageSummary(boolean shortName);

    public abstract void navigateToChat(Context context);

    public abstract void markAsRead();

    public abstract String getContent();

    public abstract long getUnreadNum();

    public abstract BaseChatMessage getLastMessage();

    public abstract String getPreviewText();


    public abstract BaseChatMessage getPreviewMessage();


    @Override
    public boolean equals (Object object){
        if (this == object)
            return true;

        if (object == null || getClass() != object.getClass())
            return false;

        ConversationItem info = (ConversationItem) object;
        if (!conversationId.equals(info.conversationId))
            return false;
        if (conversationType != info.conversationType)
            return false;
        return true;

    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, with a null type contributing 0, so
        // equal items hash alike.
        return conversationId.hashCode() * 31 + (conversationType == null ? 0 : conversationType.hashCode());
    }

    /**
     * 按时间倒序比较，较新的表项排在前面
     * @param o 另一个表项
     * @return 比较结果
     */
    @Override
    public int compareTo(Object o) {
        if(o instanceof ConversationItem){
            // Other minus this gives descending order: this at time 100 and the other at 200 give
            // a diff of 100 and a return of 1, so this item sorts after the newer one; only the
            // sign is returned instead of narrowing the long to int.
            long diff = ((ConversationItem) o).getLastMessageTime() - getLastMessageTime();
            if(diff > 0) return 1;
            else if (diff < 0) return -1;
            return 0;
        }else{
            throw new ClassCastException();
        }
    }
}
