/*
 * Looks up a list row's title, subtitle and select icon by id and stores them in a
 * TgzwlbActivity.ViewHolder, then clears them on unbind. Each lookup throws if the id is missing
 * or the view has a different type.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgzwlbActivity$ViewHolder_ViewBinding<T extends TgzwlbActivity.ViewHolder> implements Unbinder {
    /**
     * Kept until unbind and set to null there; the null is how a finished binding is recognised.
     */
    protected T target;

    @UiThread
    public TgzwlbActivity$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of nulling the holder's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSubtitle = null;
        target.ivSelect = null;
    }
}
