/*
 * Shows a message in an AlertDialog with confirm and cancel buttons. Both show methods store the
 * message and listeners in fields, make the fragment non-cancelable so back or outside touches
 * don't close it, and show it under tag "notifyDialog". onCreateDialog reads those fields when it
 * builds the dialog.
 */
package com.dalvivio.zlapp.tim.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.dalvivio.zlapp.R;

public class NotifyDialog extends DialogFragment {

    String tag = "notifyDialog";

    private String message;
    DialogInterface.OnClickListener confirmListener;
    DialogInterface.OnClickListener cancelListener;

    /**
     * 显示提示框
     *
     * @param message  提示内容
     * @param listener 确认事件
     */
    public void showNotify(String message, FragmentManager manager, DialogInterface.OnClickListener listener) {
        this.message = message;
        this.confirmListener = listener;
        this.setCancelable(false);
        // If show throws, such as when the activity is gone, the error is only logged and the
        // caller gets no dialog.
        try {
            this.show(manager, tag);
        } catch (Exception e) {
            Log.e(tag, "show notify dialog error, activity has been destroyed");
        }
    }

    /**
     * 显示提示框带取消按钮
     *
     * @param message  提示内容
     * @param listener 确认事件
     */
    public void showNotifyWithCancel(String message, FragmentManager manager, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
        this.message = message;
        this.confirmListener = listener;
        this.cancelListener = cancelListener;
        this.setCancelable(false);
        try {
            this.show(manager, tag);
        } catch (Exception e) {
            Log.e(tag, "show notify dialog error, activity has been destroyed");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A null confirm listener still closes the dialog on confirm, since AlertDialog buttons
        // dismiss on click.
        builder
                .setMessage(message)
                .setPositiveButton(R.string.confirm, confirmListener)
                .setNegativeButton(R.string.cancel, cancelListener != null
                        ? cancelListener
                        : new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Used only when no cancel listener was set, such as after showNotify on a
                        // new instance; it dismisses the fragment itself.
                        dismiss();
                    }
                });
        return builder.create();
    }
}
