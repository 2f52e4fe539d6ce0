/*
 * Adds showResult, the callback RegisterPresenter uses for SMS-code and account-check responses,
 * to UiCallback.
 */
package com.dalvivio.zlapp.Personalui.register.contract;

import com.dalvivio.zlapp.base.UiCallback;

public interface RegisterView extends UiCallback {
    void showResult(String s);
}
