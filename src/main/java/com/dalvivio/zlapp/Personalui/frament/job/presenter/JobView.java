package com.dalvivio.zlapp.Personalui.frament.job.presenter;

import com.dalvivio.zlapp.base.UiCallback;

/**
 * This is the view side of JobPresenter. All payloads arrive as raw response strings, and
 * onRefresh, onLoad, onReset and onMessage come from UiCallback.
 */
public interface JobView extends UiCallback{
    void showResult(String result);

    void showMessage(String json);

    void showDetail(String detail);

    void showHistory(String json);

    void showJobTypes(String integer);

    void showStatus(String json);

    /** The start of a request; screens that show nothing for it leave it empty. */
    @Override
    default void onRefresh() {
    }
}
