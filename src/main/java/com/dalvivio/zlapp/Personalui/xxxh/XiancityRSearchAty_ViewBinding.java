/*
 * Fills the four view fields of XiancityRSearchAty from the given source view and clears them
 * again. Utils.findRequiredViewAsType fails if an id is missing or has the wrong view type. unbind
 * nulls every field and then the stored target.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Binds and unbinds the views of {@link XiancityRSearchAty}.
 */
public class XiancityRSearchAty_ViewBinding<T extends XiancityRSearchAty> implements Unbinder {
    protected T target;

    @UiThread
    public XiancityRSearchAty_ViewBinding(T target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.lltSearch = Utils.findRequiredViewAsType(source, R.id.llt_search, "field 'lltSearch'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end of the first unbind, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivClose = null;
        target.lltSearch = null;
        target.tvTitle = null;
        target.gridview = null;

        // Dropping the target makes the binding unusable afterwards.
        this.target = null;
    }
}
