/*
 * Callbacks a red-packet screen implements, adding result handlers to those inherited from
 * UiCallback.
 */
package com.dalvivio.zlapp.Personalui.chatred.redpacket;

import com.dalvivio.zlapp.base.UiCallback;

public interface ChatRedView extends UiCallback {

    void showResult(String s);

    void showSubmitResult(String s);

    void showGrabResult(String s);

    void showSendResult(String s);

    void showFailure(String s);
}
