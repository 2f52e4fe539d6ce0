/*
 * Holds one inflated RecyclerView row and caches child views by id, so each id is searched in the
 * view tree only on its first lookup.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc.touch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TouchViewHolder  extends RecyclerView.ViewHolder{
    private View itemRoot;
    private SparseArray<View> viewCache;

    public TouchViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        itemRoot = itemView;
        viewCache = new SparseArray<>();

    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters and
     * RecyclerView attaches the row itself.
     */
    public static  TouchViewHolder create(Context context, ViewGroup parent, int layoutId) {

        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new TouchViewHolder(context, itemView, parent);
    }
    public <T extends View> T findView(int viewId) {
        View retView = viewCache.get(viewId);
        // A lookup that finds nothing caches null, so later calls with that id search the tree
        // again.
        if (retView == null) {
            retView = itemRoot.findViewById(viewId);
            viewCache.put(viewId, retView);
        }
        // Unchecked cast: a mismatch between the expected type and the view's real class surfaces
        // as a ClassCastException where the caller uses the result.
        return (T)retView;
    }

}
