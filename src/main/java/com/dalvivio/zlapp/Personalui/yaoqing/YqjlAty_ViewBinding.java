/*
 * Binds and releases the six view fields of YqjlAty, including the filter button baseTopText2. The
 * constructor looks up each field in the source view by id, checking its type. unbind nulls every
 * field and then the target reference, so calling unbind twice throws.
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

public class YqjlAty_ViewBinding<T extends YqjlAty> implements Unbinder {
    protected T target;

    @UiThread
    public YqjlAty_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the source tree or names a view
        // of another class. The quoted field name appears in that error.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'xRecyclerView'", SuperRecyclerView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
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
        target.baseTopText2 = null;
        target.tvMtimeExchange = null;
        target.tvMlltExchange = null;

        // Clearing target last is what makes the null check above reject a repeated unbind.
        this.target = null;
    }
}
