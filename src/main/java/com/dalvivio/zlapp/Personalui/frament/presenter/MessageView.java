package com.dalvivio.zlapp.Personalui.frament.presenter;

/**
 * What the message tab hears from MessagePresenter: a request starts (onRefresh) and ends (onLoad,
 * also after a failure), the message page arrives in onMessage and the group list in showResult.
 */
public interface MessageView {
    void onRefresh();

    void onLoad();

    void onMessage(String json);

    void showResult(String json);

    void showUploadResult(String json);

    void onComplete();
}
