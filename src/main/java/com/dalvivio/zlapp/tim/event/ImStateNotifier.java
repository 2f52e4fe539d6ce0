package com.dalvivio.zlapp.tim.event;

import com.dalvivio.zlapp.base.Zlapp;
import com.dalvivio.zlapp.tim.chat.ImLoginHelper;

/**
 * Told when a screen finds the IM session logged out; logs in again with the stored account.
 */
public class ImStateNotifier {

    private ImStateNotifier() {
    }

    public static void notifyStateChanged() {
        ImLoginHelper.reconnectIm(Zlapp.getInstance());
    }
}
