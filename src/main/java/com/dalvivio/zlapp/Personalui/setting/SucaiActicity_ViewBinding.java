/*
 * Fills SucaiActicity's four view fields from a source view by id and clears them in unbind. The
 * constructor fails at once if a view is missing, and unbind can run only once.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class SucaiActicity_ViewBinding<T extends SucaiActicity> implements Unbinder {
    protected T target;

    @UiThread
    public SucaiActicity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of another type, and names the
        // field in the message.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.lltMatterp = Utils.findRequiredViewAsType(source, R.id.llt_matterp, "field 'lltMatterp'", LinearLayout.class);
        target.lltMatterw = Utils.findRequiredViewAsType(source, R.id.llt_matterw, "field 'lltMatterw'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.lltMatterp = null;
        target.lltMatterw = null;

        this.target = null;
    }
}
