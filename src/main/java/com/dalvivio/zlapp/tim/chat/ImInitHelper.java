package com.dalvivio.zlapp.tim.chat;

import com.dalvivio.zlapp.untils.AppLogger;

/**
 * What TimInitializer does when the IM SDK refuses to start: the failure is logged and set-up goes on.
 */
class ImInitHelper {

    private ImInitHelper() {
    }

    static void handleInitFailure() {
        AppLogger.debug("初始化", "TIMManager init failed");
    }
}
