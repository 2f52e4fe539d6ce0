/*
 * Generic RecyclerView adapter base that holds the item list and the circle action listener for
 * subclasses to bind from. getItems never returns null.
 */
package com.dalvivio.zlapp.Personalui.allcircle.adp;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecycleViewAdapter<T, VH extends RecyclerView.ViewHolder>  extends RecyclerView.Adapter<VH>  {

    protected List<T> items;

    protected OnCircleActionListener listener;



    public BaseRecycleViewAdapter(){
        items = new ArrayList<T>();
    }

    /**
     * Replaces a null list, such as one left by setItems(null), with a new empty list before
     * returning it.
     */
    public List<T> getItems(){
        if (null == items) {
            items = new ArrayList<T>();
        }
        return items;
    }
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setListener(OnCircleActionListener listener){
        this.listener = listener;
    }


}
