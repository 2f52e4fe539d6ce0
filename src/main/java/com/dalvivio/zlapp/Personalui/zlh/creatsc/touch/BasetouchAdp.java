/*
 * Combines the SuperBaseAdapter list adapter with the TouchHelperAdapter drag callbacks, so a
 * single adapter object can be handed to SimpleItemTouchHelperCallback_new.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc.touch;

import android.content.Context;

import com.dalvivio.zlapp.custom.superrecycleview.adapter.SuperBaseAdapter;

import java.util.List;

public abstract class BasetouchAdp<T>  extends SuperBaseAdapter<T> implements TouchHelperAdapter {


    public BasetouchAdp(Context context, List<T> data) {
        super(context, data);
    }


}
