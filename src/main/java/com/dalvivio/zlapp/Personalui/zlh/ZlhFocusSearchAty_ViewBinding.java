/*
 * Binds ZlhFocusSearchAty's four @BindView fields to their views and clears them on unbind. Each
 * lookup throws if the id is missing or the view is not of the declared type.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlhFocusSearchAty_ViewBinding<T extends ZlhFocusSearchAty> implements Unbinder {

    protected T target;

    @UiThread
    public ZlhFocusSearchAty_ViewBinding(T target, View source) {
        this.target = target;
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.etMcname = Utils.findRequiredViewAsType(source, R.id.et_mcname, "field 'etMcname'", EditText.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: the first call nulls target at its end, so a repeat
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.etMcname = null;
        target.ivDel = null;
        target.listview = null;

        this.target = null;
    }
}
