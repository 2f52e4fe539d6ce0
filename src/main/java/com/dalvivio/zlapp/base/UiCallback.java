package com.dalvivio.zlapp.base;

/**
 * What every presenter tells its view: a request starts (onRefresh), ends (onLoad), fails
 * (onReset), or brings a plain message (onMessage).
 */
public interface UiCallback {

    void onRefresh();

    void onLoad();

    void onReset();

    void onMessage(String message);
}
