/*
 * Holds one shared TIM conversation and one pending text-update runnable, and builds TIM messages
 * that carry a Gson-encoded JSON payload alongside a display text.
 */
package com.dalvivio.zlapp.tim.utils;

import android.widget.TextView;

import com.dalvivio.zlapp.untils.GsonHelper;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

public class ActiveChat {

    public static TIMConversation conversation = null;
    /**
     * Only the latest runnable is kept, because each postTextUpdate call overwrites the previous
     * one.
     */
    static Runnable pendingTextUpdate;
    /**
     * The runnable captures view and text, and setText happens only when something later runs
     * pendingTextUpdate. That must be on the UI thread, as Android requires for views.
     */
    public static void postTextUpdate(TextView view, String text) {
        pendingTextUpdate = new Runnable() {
            @Override
            public void run() {
                view.setText(text);
            }
        };
    }

    /**
     * The custom element is added first and the text second, so the JSON bytes sit at element
     * index 0 and the text at index 1. getBytes uses the platform default charset.
     */
    public static TIMMessage buildJsonMessage(String text, Object data) {
        TIMMessage message = new TIMMessage();
        TIMTextElem textTIMTextElem = new TIMTextElem();
        TIMCustomElem customTIMCustomElem = new TIMCustomElem();
        customTIMCustomElem.setData(GsonHelper.getGson().toJson(data).getBytes());
        textTIMTextElem.setText(text);
        message.addElement(customTIMCustomElem);
        message.addElement(textTIMTextElem);
        return message;
    }

    /**
     * Builds exactly the same two-element message as buildJsonMessage.
     */
    public static TIMMessage buildJsonMessageAlt(String text, Object data) {
        TIMMessage message = new TIMMessage();
        TIMTextElem textTIMTextElem = new TIMTextElem();
        TIMCustomElem customTIMCustomElem = new TIMCustomElem();
        customTIMCustomElem.setData(GsonHelper.getGson().toJson(data).getBytes());
        textTIMTextElem.setText(text);
        message.addElement(customTIMCustomElem);
        message.addElement(textTIMTextElem);
        return message;
    }

}
