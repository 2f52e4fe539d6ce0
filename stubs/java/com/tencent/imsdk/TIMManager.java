// Stand-in for the IM SDK's TIMManager (com.tencent.imsdk, not served; its servers can't be had):
// init, user config, log in and out as a user, conversations of the logged-in user, message
// listeners, offline push token and settings. Callbacks come on the main looper.
package com.tencent.imsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser = "";
    private TIMOfflinePushToken pushToken;
    private TIMOfflinePushSettings pushSettings;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        if (context == null || config == null) return false;
        sdkConfig = config;
        return true;
    }

    public TIMSdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config == null ? new TIMUserConfig() : config;
    }

    public TIMUserConfig getUserConfig() {
        return userConfig;
    }

    /** Logs in when both the id and the signature are given; a different user logged in before is logged out. */
    public void login(final String identifier, final String userSig, final TIMCallBack cb) {
        if (identifier == null || identifier.isEmpty() || userSig == null || userSig.isEmpty()) {
            ImStore.post(new Runnable() {
                @Override
                public void run() {
                    if (cb != null) cb.onError(70001, "identifier or userSig empty");
                }
            });
            return;
        }
        loginUser = identifier;
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                if (!identifier.equals(loginUser)) return;
                if (userConfig.connListener != null) userConfig.connListener.onConnected();
                if (cb != null) cb.onSuccess();
                if (userConfig.refreshListener != null) {
                    userConfig.refreshListener.onRefresh();
                    userConfig.refreshListener.onRefreshConversation(ImStore.conversations(identifier));
                }
            }
        });
    }

    public void logout(final TIMCallBack cb) {
        // with nobody logged in there is nothing to log out: an error, as its callers (LoginManager.logout2) expect
        final boolean wasIn = loginUser != null && !loginUser.isEmpty();
        loginUser = "";
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                if (cb == null) return;
                if (wasIn) cb.onSuccess();
                else cb.onError(6014, "not logged in");
            }
        });
    }

    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(loginUser, type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** A null token clears the one kept. */
    public void setOfflinePushToken(TIMOfflinePushToken token, final TIMCallBack cb) {
        pushToken = token;
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                if (cb != null) cb.onSuccess();
            }
        });
    }

    public TIMOfflinePushToken getOfflinePushToken() {
        return pushToken;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        pushSettings = settings;
    }

    public TIMOfflinePushSettings getOfflinePushSettings() {
        return pushSettings;
    }

    /** Seconds between the server's clock and this one; the server is this process. */
    public long getServerTimeDiff() {
        return 0;
    }

    /** Hands new messages of the logged-in user to the message listeners (already on the main looper). */
    void deliver(List<TIMMessage> msgs) {
        for (TIMMessageListener l : messageListeners) {
            if (l.onNewMessages(new ArrayList<>(msgs))) break;
        }
    }

    /**
     * What the server pushes when another user sends: stores the message, unread, in the logged-in
     * user's conversation with that sender (type C2C) or group, and hands it to the listeners on the
     * main looper. Only the stand-in's own users (tests) call it; the app never does.
     */
    public void deliverFrom(final String sender, TIMConversationType type, String peer, final TIMMessage msg) {
        final String me = loginUser;
        msg.sender = sender;
        msg.read = false;
        msg.status = TIMMessageStatus.SendSucc;
        msg.upload();
        ImStore.add(new TIMConversation(me, type, type == TIMConversationType.C2C ? sender : peer), msg);
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                if (me.equals(loginUser)) deliver(Collections.singletonList(msg));
            }
        });
    }

    /**
     * What the IM server does when the app's own server sends a message in a user's name (its REST
     * send): the receiver gets an unread copy in its C2C conversation with the sender, and the sender keeps
     * the message as its own when asked to (kept); whichever of the two holds it and is logged in here hears
     * of it on the main looper. Callable from any thread.
     */
    public void sendAs(String sender, final String receiver, TIMMessage msg, final boolean kept) {
        msg.sender = sender;
        msg.timestamp = System.currentTimeMillis() / 1000 + getServerTimeDiff();
        msg.status = TIMMessageStatus.SendSucc;
        msg.read = true;
        final TIMMessage own = msg;
        final TIMMessage copy = msg.copyForPeer();
        // stored on the main looper, where the app reads the conversations
        ImStore.post(new Runnable() {
            @Override
            public void run() {
                if (kept) ImStore.add(new TIMConversation(own.sender, TIMConversationType.C2C, receiver), own);
                ImStore.add(new TIMConversation(receiver, TIMConversationType.C2C, own.sender), copy);
                if (kept && own.sender.equals(loginUser)) deliver(Collections.singletonList(own));
                else if (receiver.equals(loginUser)) deliver(Collections.singletonList(copy));
            }
        });
    }

    /** The revoke listener of the user config, for the ext package. */
    public com.tencent.imsdk.ext.message.TIMMessageRevokedListener getRevokedListener() {
        return userConfig.revokedListener;
    }
}
