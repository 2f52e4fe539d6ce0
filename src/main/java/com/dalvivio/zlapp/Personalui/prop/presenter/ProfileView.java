/*
 * Callbacks through which ProfilePresenter delivers raw string replies, on top of the progress and
 * error hooks from UiCallback.
 */
package com.dalvivio.zlapp.Personalui.prop.presenter;

import com.dalvivio.zlapp.base.UiCallback;

public interface ProfileView extends UiCallback {
    void showResult(String json);

    void showProfileUpdated(String pack);

    void showPasswordUpdated(String pack);

    void showVerifyCode(String json);
}
