/*
 * Shows a plain AlertDialog list of the given strings. showPicker stores the items and listener in
 * fields and then shows the fragment under tag "listPicker"; onCreateDialog builds the list from
 * those fields.
 */
package com.dalvivio.zlapp.tim.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class ListPickerDialog extends DialogFragment {
    String tag = "listPicker";
    String[] items;
    DialogInterface.OnClickListener listener;

    /**
     * 显示选项列表
     *
     * @param strings  选项列表
     * @param listener 列表点击事件
     */
    public void showPicker(String[] strings, FragmentManager manager, DialogInterface.OnClickListener listener){
        items = strings;
        this.listener = listener;
        this.show(manager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The listener's which argument is the tapped item's index in items.
        builder.setItems(items, listener);
        return builder.create();
    }
}
