package com.dalvivio.zlapp.custom.dialog;

/**
 * Told which action was picked on a chat message: the extra action's text (such as "保存" or
 * "复制"), "删除" or "撤回", with the number the menu was opened with.
 */
public interface MessageActionCallback {
    void onAction(String action, int type);
}
