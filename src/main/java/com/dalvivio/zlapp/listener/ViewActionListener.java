package com.dalvivio.zlapp.listener;

import android.view.View;

import com.dalvivio.zlapp.tim.message2.BaseChatMessage;

/**
 * 聊天item处理类
 */
public interface ViewActionListener {

    /**
     * 通用view点击事件
     *
     * @param view
     */
    void onViewClick(View view);

    /**
     * 通用view点击事件
     *
     * @param view
     * @param position
     */
    void onPositionClick(View view, int position);

    /**
     * 消息内容item点击事件
     *
     * @param view
     * @param position
     * @param type
     * @param message
     */
    void onContentClick(View view, int position, int type, BaseChatMessage message, View contentView);

    /**
     * 消息内容item点击事件
     *
     * @param view
     * @param position
     */
    void onMessageClick(View view, int position, BaseChatMessage message);

    /**
     * 消息内容item点击事件
     * @param view
     * @param position
     */
    void onMessageClickWithType(View view, int position, BaseChatMessage message, int type);

    /**
     * 消息内容item中action点击事件回调
     * @param view
     * @param v
     * @param position
     * @param message
     * @param type
     */
    void onMessageActionClick(View view, View v, int position, BaseChatMessage message, int type);

    /**
     * 通用view长按事件
     *
     * @param view
     */
    void onViewLongClick(View view);

    /**
     * 通用view长按事件
     *
     * @param view
     * @param position
     */
    void onPositionLongClick(View view, int position);

    /**
     * 消息内容item长按事件
     * @param view
     * @param position
     */
    void onMessageLongClick(View view, int position, BaseChatMessage message);

    /**
     * 消息内容item长按事件
     * @param view
     * @param position
     */
    void onMessageLongClickWithType(View view, int position, BaseChatMessage message, int type);


    /***************************回调上层的动作********************************/

    void onPositionChanged(View view, int position);

    /**
     * Reports that the message at this position has changed, so the upper layer can refresh it.
     */
    void onMessageChanged(View view, int position, BaseChatMessage message);

    /**
     * Same as onMessageChanged, with an extra type code whose values are defined by the caller.
     */
    void onMessageChangedWithType(View view, int position, BaseChatMessage message, int type);

    /**
     * 消息重发
     * @param view
     * @param position
     * @param message
     */
    void onMessageRetry(View view, int position, BaseChatMessage message);

    /**
     * Called when the avatar of the message at this position is tapped.
     */
    void onAvatarClick(View view, int position, BaseChatMessage message);

    /**
     * Called when the send-status indicator of a message is tapped. This is separate from
     * onMessageRetry, which resends the message.
     */
    void onMessageStatusClick(View view, int position, BaseChatMessage message);
}
