/*
 * Contract for the collection screen, adding three string-result hooks to UiCallback.
 */
package com.dalvivio.zlapp.Personalui.collection.presenter;

import com.dalvivio.zlapp.base.UiCallback;

public interface CollectionView extends UiCallback {
    void showCollections(String result);
    void showResult(String result);
    void showNotice(String result);
}
