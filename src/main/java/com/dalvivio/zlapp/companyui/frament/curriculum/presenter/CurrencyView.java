/*
 * Contract a presenter uses to hand raw JSON strings back to its view, with one method for each
 * kind of result, on top of UiCallback.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum.presenter;

import com.dalvivio.zlapp.base.UiCallback;

public interface CurrencyView extends UiCallback {

    void showResult(String json);

    void showCode(String json);

    void showList(String json);

    void showPosition(String json);

    void showAll(String json);

    void showOffset(String json);

    void showLimit(String json);

    void showTag(String json);
}
