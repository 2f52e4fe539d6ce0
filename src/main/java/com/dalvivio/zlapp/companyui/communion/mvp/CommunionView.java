/*
 * Contract for the communion screen's view; all its callbacks come from UiCallback.
 */
package com.dalvivio.zlapp.companyui.communion.mvp;

import com.dalvivio.zlapp.base.UiCallback;

public interface CommunionView extends UiCallback {
}
