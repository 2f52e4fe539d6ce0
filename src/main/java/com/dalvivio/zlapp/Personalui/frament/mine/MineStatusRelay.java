/*
 * A separate static slot that behaves like MineMessageRelay: one listener at a time, replaced on
 * each setListener, with delivery skipped while it is null.
 */
package com.dalvivio.zlapp.Personalui.frament.mine;

public class MineStatusRelay {
    static MineMessageListener listener;

    public MineMessageListener getListener() {
        return listener;
    }

    public static void setListener(MineMessageListener listener) {
        MineStatusRelay.listener = listener;
    }

    public static void sendMessage(String content) {
        if (listener != null) {
            listener.onMessage2(content);
        }
    }
}
