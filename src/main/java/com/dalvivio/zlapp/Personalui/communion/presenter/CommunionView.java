/*
 * Contract for the communion screen; it adds nothing beyond UiCallback.
 */
package com.dalvivio.zlapp.Personalui.communion.presenter;

import com.dalvivio.zlapp.base.UiCallback;

public interface CommunionView extends UiCallback {
}
