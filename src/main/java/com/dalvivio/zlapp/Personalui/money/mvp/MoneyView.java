/*
 * Extra result callbacks through which MoneyPresenter passes raw response strings to a screen.
 */
package com.dalvivio.zlapp.Personalui.money.mvp;

import com.dalvivio.zlapp.base.UiCallback;

public interface MoneyView extends UiCallback {
    void showResult(String msg);
    void showMessage(String msg);
    void showRecords(String msg);
}
