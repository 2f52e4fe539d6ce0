/*
 * Reports a message's send state through one callback that takes one of three enum values.
 */
package com.dalvivio.zlapp.tim.listener;

public interface MessageStatusListener {
    void onMessageStatus(MessageStatus status);

    enum MessageStatus {
        /**
         * 消息正常
         */
        NORMAL,

        /**
         * 消息发送中
         */
        SENDING,

        /**
         * 消息发送异常
         */
        ERROR
    }
}
