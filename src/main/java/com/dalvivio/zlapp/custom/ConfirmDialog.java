package com.dalvivio.zlapp.custom;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Confirmation dialog: a message (or a custom view) with up to two buttons, each given by the
 * caller with setButton(BUTTON_POSITIVE / BUTTON_NEGATIVE, text, listener).
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }
}
