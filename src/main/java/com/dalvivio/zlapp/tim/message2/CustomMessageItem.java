package com.dalvivio.zlapp.tim.message2;

import android.content.Context;

import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.listener.ViewActionListener;
import com.dalvivio.zlapp.tim.listener.MessageStatusListener;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

/**
 * 自定义消息体: a message whose first element is the app's custom bean. Its status (the
 * MessageStatus of MessageStatusListener) follows the send status of the message until told
 * otherwise.
 */
public class CustomMessageItem extends BaseChatMessage implements MessageStatusListener {

    private MessageStatus status;

    public CustomMessageItem(TIMMessage message) {
        this.message = message;
        if (message.status() == TIMMessageStatus.Sending) {
            status = MessageStatus.SENDING;
        } else if (message.status() == TIMMessageStatus.SendFail) {
            status = MessageStatus.ERROR;
        } else {
            status = MessageStatus.NORMAL;
        }
    }

    public MessageStatus getStatus() {
        return status;
    }

    @Override
    public void onMessageStatus(MessageStatus status) {
        this.status = status;
    }

    @Override
    public void bindView(BaseViewHolder holder, Context context, ViewActionListener listener, int position) {
        clearClickListener(holder);
        if (shouldShowRemind(holder)) return;
        hideAllViews(holder);
        loadAvatar(context);
        bindContent(holder, context, listener, position);
        getBubbleView(holder);
    }

    @Override
    public String getTypeName() {
        String res = getRevokeText(true);
        if (res != null)
            return res;
        return getSummary();
    }

    @Override
    public String getSummary() {
        return "";
    }

    @Override
    public void refresh() {

    }
}
