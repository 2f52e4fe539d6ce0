/*
 * Assigns the back button, title text and notice list of NoticeActivityW from the source view by
 * resource id, and nulls them again on unbind.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class NoticeActivityW_ViewBinding<T extends NoticeActivityW> implements Unbinder {
    protected T target;

    @UiThread
    public NoticeActivityW_ViewBinding(T target, View source) {
        this.target = target;

        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        // The field lvDelivery comes from id lv_delivert and must be a SuperRecyclerView,
        // otherwise the lookup throws.
        target.lvDelivery = Utils.findRequiredViewAsType(source, R.id.lv_delivert, "field 'lvDelivery'", SuperRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.lvDelivery = null;

        this.target = null;
    }
}
