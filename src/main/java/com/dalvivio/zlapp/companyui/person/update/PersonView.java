/*
 * Callback contract for PersonPresenter: UiCallback hooks plus two reply handlers.
 */
package com.dalvivio.zlapp.companyui.person.update;

import com.dalvivio.zlapp.base.UiCallback;

public interface PersonView extends UiCallback {
    void showResult(String msg);
    void showNickname(String msg);
    
}
