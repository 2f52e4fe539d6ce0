/*
 * Adds to UiCallback three string callbacks that ResumePresenter sends responses into.
 */
package com.dalvivio.zlapp.Personalui.myresume.resume;

import com.dalvivio.zlapp.base.UiCallback;

public interface ResumeView extends UiCallback {

    void showResult(String result);

    void showSaved(String result);

    void showStatus(String result);

}
