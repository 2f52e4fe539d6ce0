/*
 * View contract for DeliveryPresenter; it adds nothing beyond UiCallback's methods.
 */
package com.dalvivio.zlapp.Personalui.delivery.presenter;

import com.dalvivio.zlapp.base.UiCallback;

public interface DeliveryView extends UiCallback {
}
