package com.dalvivio.zlapp.custom.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivio.zlapp.custom.popuwindow.ChatPopupHelper;
import com.dalvivio.zlapp.tim.message2.BaseChatMessage;

/**
 * Long-press menu of a chat message, shown by ChatPopupHelper's message bubble: the caller's
 * extra action (left, when not empty), "删除", and "撤回" for the sender's own messages of the last
 * two minutes. The picked action goes to the callback with the style number. The anchored forms
 * also dim the second view while the menu is open. The chat screens call the two forms under
 * several names (show / showMenu, and showAnchored / showWithAnchor / showItemMenu).
 */
public class MessageActionDialog {

    private static final MessageActionDialog INSTANCE = new MessageActionDialog();

    public static MessageActionDialog getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, final String extraAction, BaseChatMessage message, ViewGroup root,
                     View view, final MessageActionCallback callback, final int style) {
        ChatPopupHelper.showMessagePopup(view, activity, message, extraAction,
                action(callback, extraAction, style), action(callback, "删除", style),
                action(callback, "撤回", style), style);
    }

    public void show(Activity activity, final String extraAction, BaseChatMessage message, ViewGroup root,
                     View view, View anchor, final MessageActionCallback callback, final int style) {
        ChatPopupHelper.showMessagePopupWithAlpha(view, anchor, activity, message, extraAction,
                action(callback, extraAction, style), action(callback, "删除", style),
                action(callback, "撤回", style), style);
    }

    public void showMenu(Activity activity, String extraAction, BaseChatMessage message, ViewGroup root,
                         View view, MessageActionCallback callback, int style) {
        show(activity, extraAction, message, root, view, callback, style);
    }

    public void showAnchored(Activity activity, String extraAction, BaseChatMessage message, ViewGroup root,
                             View view, View anchor, MessageActionCallback callback, int style) {
        show(activity, extraAction, message, root, view, anchor, callback, style);
    }

    public void showWithAnchor(Activity activity, String extraAction, BaseChatMessage message, ViewGroup root,
                               View view, View anchor, MessageActionCallback callback, int style) {
        show(activity, extraAction, message, root, view, anchor, callback, style);
    }

    public void showItemMenu(Activity activity, String extraAction, BaseChatMessage message, ViewGroup root,
                             View view, View anchor, MessageActionCallback callback, int style) {
        show(activity, extraAction, message, root, view, anchor, callback, style);
    }

    private static ChatPopupHelper.ActionCallback action(final MessageActionCallback callback,
                                                         final String action, final int style) {
        return new ChatPopupHelper.ActionCallback() {
            @Override
            public void onAction() {
                callback.onAction(action, style);
            }
        };
    }
}
