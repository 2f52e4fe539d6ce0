/*
 * Adds two string-result callbacks, one for uploads, to UiCallback.
 */
package com.dalvivio.zlapp.Personalui.frament.presenter;

import com.dalvivio.zlapp.base.UiCallback;

public interface PersonalView extends UiCallback{
    void showResult(String str);
    void showUploadResult(String str);

}
