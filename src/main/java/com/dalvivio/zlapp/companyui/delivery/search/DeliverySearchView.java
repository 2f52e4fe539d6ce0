/*
 * View contract for delivery search: UiCallback plus a showResult hook taking a result string.
 */
package com.dalvivio.zlapp.companyui.delivery.search;

import com.dalvivio.zlapp.base.UiCallback;

public interface DeliverySearchView extends UiCallback {

    void showResult(String result);
}
