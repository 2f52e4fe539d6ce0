package com.dalvivio.zlapp.custom;

/**
 * Shared widget types. ItemSelectionListener is the per-row selection listener type that
 * adapter.ItemListenerProvider hands out.
 */
public class CustomWidgets {

    public interface ItemSelectionListener {
    }
}
