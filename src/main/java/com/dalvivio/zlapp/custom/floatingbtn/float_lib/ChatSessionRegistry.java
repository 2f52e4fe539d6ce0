package com.dalvivio.zlapp.custom.floatingbtn.float_lib;

import android.app.Activity;
import android.content.Context;

import com.dalvivio.zlapp.tim.message2.ConversationItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat sessions the floating chat window pages through: each chat screen puts its session
 * first when it opens (register / attach / bindConversation / add are the names the screens use),
 * the message list removes sessions, and closing the window's chat drops the active one. The
 * window is dismissed when no session is left.
 */
public class ChatSessionRegistry {

    public static final List<ConversationItem2> sessions = new ArrayList<>();
    public static ConversationItem2 activeSession;
    public static ConversationItem2 lastSession;

    public static void register(Activity activity, ConversationItem2 item) {
        if (item == null || item.getConversation() == null) {
            return;
        }
        sessions.remove(item);
        sessions.add(0, item);
    }

    public static void attach(Activity activity, ConversationItem2 item) {
        register(activity, item);
    }

    public static void bindConversation(Activity activity, ConversationItem2 item) {
        register(activity, item);
    }

    public static void add(Activity activity, ConversationItem2 item) {
        register(activity, item);
    }

    public static void remove(Activity activity, ConversationItem2 item) {
        sessions.remove(item);
        if (item != null && item.equals(activeSession)) {
            activeSession = null;
        }
        if (sessions.isEmpty()) {
            FloatWindowManager.getInstance().dismiss(activity);
        } else {
            FloatWindowManager.getInstance().refresh();
        }
    }

    /** Drops the session open in the floating window (or the first one) from the window. */
    public static void closeChat(Context context) {
        ConversationItem2 closing = activeSession != null ? activeSession : sessions.isEmpty() ? null : sessions.get(0);
        if (closing != null) {
            sessions.remove(closing);
        }
        activeSession = null;
        if (sessions.isEmpty()) {
            FloatWindowManager.getInstance().dismiss(context);
        } else {
            FloatWindowManager.getInstance().refresh();
        }
    }
}
