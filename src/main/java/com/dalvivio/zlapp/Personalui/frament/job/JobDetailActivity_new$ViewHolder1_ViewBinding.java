/*
 * Connects a ViewHolder1 to one row view. The constructor finds tv_title and tv_money in source
 * and stores them on the holder. unbind clears both fields and drops the holder. ViewHolder1's
 * constructor reaches this class through ButterKnife.bind(this, view).
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class JobDetailActivity_new$ViewHolder1_ViewBinding<T extends JobDetailActivity_new.ViewHolder1> implements Unbinder {
    protected T target;

    @UiThread
    public JobDetailActivity_new$ViewHolder1_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a second call fails here instead of silently
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTitle = null;
        target.tvMoney = null;

        this.target = null;
    }
}
