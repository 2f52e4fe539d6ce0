package com.dalvivio.zlapp.Personalui.frament.message.list;

import com.dalvivio.zlapp.base.UiCallback;

/**
 * Callbacks shared by the message presenters: UiCallback's onRefresh, onLoad, onReset and
 * onMessage, plus the raw responses of a list, a result and a detail request.
 */
public interface BaseMessageView extends UiCallback {
    void showList(String data);

    void showResult(String data);

    void showDetail(String data);

    /**
     * The end of a failed request; some screens name it onComplete.
     */
    @Override
    default void onReset() {
        onComplete();
    }

    default void onComplete() {
    }
}
