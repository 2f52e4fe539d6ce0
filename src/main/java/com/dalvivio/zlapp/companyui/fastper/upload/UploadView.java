/*
 * Extends UiCallback with showResult, the second reply channel UploadPresenter uses.
 */
package com.dalvivio.zlapp.companyui.fastper.upload;

import com.dalvivio.zlapp.base.UiCallback;

public interface UploadView extends UiCallback{
    void showResult(String result);
}
