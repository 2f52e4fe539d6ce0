/*
 * Binds and releases the five view fields of YqhbAty. The constructor looks up each field by id in
 * the source view with a type check. unbind nulls every field and the target reference, so a
 * second unbind throws instead of silently passing.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class YqhbAty_ViewBinding<T extends YqhbAty> implements Unbinder {
    protected T target;

    @UiThread
    public YqhbAty_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the source tree or the view is
        // not of the given class. The quoted field name appears in that error.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'xRecyclerView'", SuperRecyclerView.class);
        target.tvMtimeExchange = Utils.findRequiredViewAsType(source, R.id.tv_mtime_exchange, "field 'tvMtimeExchange'", TextView.class);
        target.tvMlltExchange = Utils.findRequiredViewAsType(source, R.id.tv_mllt_exchange, "field 'tvMlltExchange'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.xRecyclerView = null;
        target.tvMtimeExchange = null;
        target.tvMlltExchange = null;

        // Clearing target is what makes the null check above reject a repeated unbind.
        this.target = null;
    }
}
