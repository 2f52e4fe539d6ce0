/*
 * Callback interface for raw JSON replies: quotation pages, picture pages and like results.
 */
package com.dalvivio.zlapp.Personalui.setting.mvp;

import com.dalvivio.zlapp.base.UiCallback;

public interface SucaiView extends UiCallback {
    void showResult(String reponse);
    void onPicResult(String reponse);
    void onVouchResult(String response);
}
