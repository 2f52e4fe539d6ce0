package com.dalvivio.zlapp.Personalui.frament.message.list;

import com.dalvivio.zlapp.base.UiCallback;

/**
 * These are the view callbacks MessagePresenter2 uses beyond those it inherits. Each one receives
 * the raw response string.
 */
public interface MessageView2 extends UiCallback {

    void showResult(String user);

    void showList(String list);

    void showDetail(String detail);

    /** A failed request; screens that show nothing for it leave it empty. */
    @Override
    default void onReset() {
    }

}
