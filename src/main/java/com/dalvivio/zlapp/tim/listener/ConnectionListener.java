/*
 * A BaseListener with a single argument-less callback for connection events.
 */
package com.dalvivio.zlapp.tim.listener;

public interface ConnectionListener extends BaseListener{
    /**
     * 正在连接中
     */
    void onConnected();
}
