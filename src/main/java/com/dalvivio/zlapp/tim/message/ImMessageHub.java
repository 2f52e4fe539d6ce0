package com.dalvivio.zlapp.tim.message;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.dalvivio.zlapp.bean.tim.TmkzBean;
import com.dalvivio.zlapp.untils.AppNavigator;
import com.dalvivio.zlapp.tim.chat.ConversationHelper;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;

import java.util.List;
import java.util.Observable;

/**
 * This is the central relay for incoming IM messages and revocations, which it passes on to
 * Observers. It registers itself as a message listener when it is first created.
 */
public class ImMessageHub extends Observable implements TIMMessageListener, TIMMessageRevokedListener {

    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile ImMessageHub instance;
    int count = 0;


    private ImMessageHub() {
        TIMManager.getInstance().addMessageListener(this);
    }

    public TIMUserConfig withRevokeListener(TIMUserConfig config) {
        TIMUserConfigMsgExt configMsgExt = new TIMUserConfigMsgExt(config);
        configMsgExt.setMessageRevokedListener(this);
        return configMsgExt;
    }


    public static ImMessageHub getInstance() {
        if (instance == null) {
            synchronized (ImMessageHub.class) {
                if (instance == null) {
                    instance = new ImMessageHub();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            //根据message来判断是否通知观察者
            if (shouldNotify(message)) {
                // Observable only notifies after setChanged, so each notifyObservers call here
                // needs the call before it.
                setChanged();
                notifyObservers(message);
            }
        }
        // Returns false after handing every message to observers.
        return false;
    }

    public static String concatText(List<TIMElem> elemList) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < elemList.size(); i++) {
            // Every element is cast to TIMTextElem, so a list holding any other element type
            // throws ClassCastException.
            builder.append(((TIMTextElem) elemList.get(i)).getText());
        }
        return builder.toString();
    }

    public void notifyMessage(TIMMessage messages) {
        setChanged();
        notifyObservers(messages);
    }

    public void reset() {
        // The old instance stops listening for messages and the static reference is cleared.
        TIMManager.getInstance().removeMessageListener(this);
        instance = null;
    }


    @Override
    public void onMessageRevoked(TIMMessageLocator locator) {
        setChanged();
        notifyObservers(locator);
    }

    public boolean shouldNotify(TIMMessage message) {

        boolean shouldNotify = true;
        try {
            TmkzBean tmkzBean = ConversationHelper.parseCustomMessage(message);
            // Messages from the "admin" peer always notify. Parsing happens first, but a parse
            // failure also ends in true.
            if("admin".equals(message.getConversation().getPeer())){
                return true;
            }
            // Types 11, 22 and 90 are broadcast as "lookme" and deleted locally, and observers are
            // not told of them.
            if (11 == tmkzBean.getMsg_type() || 22 == tmkzBean.getMsg_type()||90 == tmkzBean.getMsg_type()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", tmkzBean);
                AppNavigator.sendBroadcastAction("lookme", bundle);
                TIMMessageExt messageExt = new TIMMessageExt(message);
                messageExt.remove();
                shouldNotify = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shouldNotify;
    }

}
