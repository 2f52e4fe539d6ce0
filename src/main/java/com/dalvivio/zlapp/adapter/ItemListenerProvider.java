/*
 * Abstract factory that hands out an item selection listener for each list position.
 */
package com.dalvivio.zlapp.adapter;

import com.dalvivio.zlapp.custom.CustomWidgets;

public abstract class ItemListenerProvider {

    public abstract CustomWidgets.ItemSelectionListener createItemListener(int position);

}
