package com.dalvivio.zlapp.custom.wheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Text items of a WheelView: each item is the given layout (or a plain TextView) whose text view
 * shows getItemText(index), in the large size for the item that was current when the adapter was
 * made and the normal size for the others. The views shown are kept in getItemViews() so that the
 * owner can re-highlight them as the wheel turns.
 */
public abstract class AbstractWheelAdapter {

    protected final Context context;
    protected final LayoutInflater inflater;
    private final int itemResource;
    private int itemTextResource;
    private final int currentItem;
    private final int maxTextSize;
    private final int minTextSize;
    private final ArrayList<View> itemViews = new ArrayList<>();

    protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource,
                                   int currentItem, int maxTextSize, int minTextSize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    /** The text views of the items now shown by the wheel. */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    /** Forgets the shown views; the wheel calls it before it builds its rows again. */
    public void clearItemViews() {
        itemViews.clear();
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            view = itemResource == 0 ? new TextView(context) : inflater.inflate(itemResource, parent, false);
        }
        TextView textView = itemTextResource == 0 && view instanceof TextView
                ? (TextView) view : (TextView) view.findViewById(itemTextResource);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            textView.setTextSize(index == currentItem ? maxTextSize : minTextSize);
            itemViews.add(textView);
        }
        return view;
    }
}
