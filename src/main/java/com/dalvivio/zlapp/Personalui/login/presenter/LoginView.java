/*
 * Callbacks a login presenter uses to drive loading state and deliver server replies.
 */
package com.dalvivio.zlapp.Personalui.login.presenter;

public interface LoginView {
    void showLoading();

    void hideLoading();

    void showError();

    void showResult(String json);

    void showUpdateResult(String json);
}
