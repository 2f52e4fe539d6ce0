/*
 * View contract for InterviewPresenter: the inherited UiCallback methods plus three
 * String-response callbacks.
 */
package com.dalvivio.zlapp.Personalui.Beans.interview;

import com.dalvivio.zlapp.base.UiCallback;

public interface InterviewView extends UiCallback {

    void showHistory(String response);

    void showPending(String response);

    void showResult(String response);

}
