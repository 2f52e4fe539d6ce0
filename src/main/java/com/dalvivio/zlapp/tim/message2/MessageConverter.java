/*
 * Maps an SDK message to its chat-message wrapper by the type of the message's first element.
 */
package com.dalvivio.zlapp.tim.message2;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 消息转换类
 */

public class MessageConverter {
    //工具类，不可实例化
    private MessageConverter(){

    }

    //根据第一个消息元素的类型创建消息
    public static BaseChatMessage convert(TIMMessage message ){
        // Requires at least one element; text and face both become text messages, and any other
        // type returns null, which callers must handle.
        TIMElem elem = message.getElement(0);
        switch (elem.getType()){
            case Text:
            case Face:
                return new TextChatMessage(message);
            case Image:
                return new FileChatMessage(message);
            case Sound:
                return new VoiceChatMessage(message);
            case Location:
                return new LocationChatMessage(message);
            case Custom:
                return new CustomMessageItem(message);
            default:
                break;
        }
        return null;

    }
}
