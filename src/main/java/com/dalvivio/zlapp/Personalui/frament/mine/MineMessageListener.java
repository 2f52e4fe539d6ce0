/*
 * Callback that receives a string from MineMessageRelay or MineStatusRelay.
 */
package com.dalvivio.zlapp.Personalui.frament.mine;

public interface MineMessageListener {
    void onMessage2(String content);
}
