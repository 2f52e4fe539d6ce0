package com.dalvivio.zlapp.tim.message2;

import android.content.Context;

import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.listener.ViewActionListener;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本消息体: a text element first, then the sender's bean as a custom element.
 */
public class TextChatMessage extends BaseChatMessage {

    public TextChatMessage(TIMMessage message) {
        this.message = message;
    }

    public TextChatMessage(String text, TmkzBean extra) {
        message = new TIMMessage();
        TIMTextElem textElem = new TIMTextElem();
        textElem.setText(text);
        message.addElement(textElem);
        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setData(GsonHelper.getGson().toJson(extra).getBytes());
        message.addElement(customElem);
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

    /** The text of the text elements. */
    @Override
    public String getSummary() {
        List<TIMElem> texts = new ArrayList<>();
        for (int i = 0; i < message.getElementCount(); i++) {
            if (message.getElement(i).getType() == TIMElemType.Text) {
                texts.add(message.getElement(i));
            }
        }
        return joinText(texts);
    }

    @Override
    public void refresh() {

    }
}
