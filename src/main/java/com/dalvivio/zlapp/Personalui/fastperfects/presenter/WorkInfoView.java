/*
 * Adds the two reply callbacks WorkInfoPresenter needs beyond those LoginView declares.
 */
package com.dalvivio.zlapp.Personalui.fastperfects.presenter;

import com.dalvivio.zlapp.Personalui.login.presenter.LoginView;

public interface WorkInfoView extends LoginView {
    void showWorkResult(String s);
    void showWorkMessage(String s);
}
