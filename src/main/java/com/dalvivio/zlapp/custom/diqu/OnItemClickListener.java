package com.dalvivio.zlapp.custom.diqu;

import android.view.View;
import android.view.ViewGroup;

/**
 * Click and long click on a row of a CommonAdapter list.
 */
public interface OnItemClickListener {

    void onItemClick(ViewGroup parent, View view, Object o, int position);

    boolean onItemLongClick(ViewGroup parent, View view, Object o, int position);
}
