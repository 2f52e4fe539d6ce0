package com.dalvivio.zlapp.Personalui.setting.sucai;

import android.view.View;

/**
 * Actions on one quote of TxtRecyclerAdapter; item is the quote and position its index in the list.
 */
public interface TxtActionListener {
    void onShare(View v, Object item, int position);

    void onLike(View v, Object item, int position);

    void onCopy(View v, Object item);
}
