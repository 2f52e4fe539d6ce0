package com.dalvivio.zlapp.tim.message2;

import android.content.Context;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.custom.superrecycleview.adapter.BaseViewHolder;
import com.dalvivio.zlapp.listener.ViewActionListener;
import com.dalvivio.zlapp.untils.GsonHelper;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

/**
 * 语音消息体: the recorded file with its length in seconds first, then the sender's bean as a
 * custom element.
 */
public class VoiceChatMessage extends BaseChatMessage {

    public VoiceChatMessage(TIMMessage message) {
        this.message = message;
    }

    public VoiceChatMessage(long duration, String filePath, TmkzBean extra) {
        message = new TIMMessage();
        TIMSoundElem soundElem = new TIMSoundElem();
        soundElem.setPath(filePath);
        soundElem.setDuration(duration);
        message.addElement(soundElem);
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
        bindVoice(holder, context, listener, position);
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
        return Zlapp.getInstance().getString(R.string.summary_voice);
    }

    @Override
    public void refresh() {

    }
}
