/*
 * Declares the result callbacks an invitation screen adds to UiCallback; InvitationPresenter
 * delivers status-change replies through showResult.
 */
package com.dalvivio.zlapp.Personalui.Invitation.mvp;

import com.dalvivio.zlapp.base.UiCallback;

public interface InvitationView extends UiCallback {

    void showResult(String result);

    void showCancelResult(String result);

    void showDeleteResult(String result);
}
