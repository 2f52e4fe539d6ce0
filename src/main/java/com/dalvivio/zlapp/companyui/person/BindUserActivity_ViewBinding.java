/*
 * Fills and clears BindUserActivity's two @BindView fields. The constructor looks up each id in
 * the source view as a required view of the stated type, and unbind sets both fields and the
 * target to null.
 */
package com.dalvivio.zlapp.companyui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class BindUserActivity_ViewBinding<T extends BindUserActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BindUserActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Because target is cleared last, a second unbind call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;

        this.target = null;
    }
}
