/*
 * Extends UiCallback with showItem, which receives a result string and its caller's index.
 */
package com.dalvivio.zlapp.Personalui.mzoon.presenter;

import com.dalvivio.zlapp.base.UiCallback;

public interface ProfileView extends UiCallback {
    public void showItem(String result, int index);
}
