/*
 * Holds one static MineMessageListener. Each setListener call replaces the previous listener, and
 * sendMessage does nothing while no listener is set.
 */
package com.dalvivio.zlapp.Personalui.frament.mine;

public class MineMessageRelay {
    static MineMessageListener listener;

    public MineMessageListener getListener() {
        return listener;
    }

    public static void setListener(MineMessageListener listener) {
        MineMessageRelay.listener = listener;
    }

    public static void sendMessage(String content) {
        if (listener != null) {
            listener.onMessage2(content);
        }
    }
}
