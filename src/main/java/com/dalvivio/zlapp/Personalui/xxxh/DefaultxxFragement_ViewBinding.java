/*
 * Looks up the fragment's pager, add button, indicator and settings row by id and stores them in
 * its fields, then nulls them on unbind. Each lookup throws if the view is missing or has a
 * different type.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.magicindicator.MagicIndicator;

public class DefaultxxFragement_ViewBinding<T extends DefaultxxFragement> implements Unbinder {
    /**
     * Cleared to null by the first unbind.
     */
    protected T target;

    @UiThread
    public DefaultxxFragement_ViewBinding(T target, View source) {
        this.target = target;

        target.viewPager1 = Utils.findRequiredViewAsType(source, R.id.view_pager1, "field 'viewPager1'", ViewPager.class);
        target.lltAdd = Utils.findRequiredViewAsType(source, R.id.llt_add, "field 'lltAdd'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.lltSet = Utils.findRequiredViewAsType(source, R.id.llt_set, "field 'lltSet'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here; DefaultxxFragement catches that in onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager1 = null;
        target.lltAdd = null;
        target.magicIndicator = null;
        target.lltSet = null;
    }
}
