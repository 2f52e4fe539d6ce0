/*
 * Connects CTouchAty's four @BindView fields to views in the source layout and clears them again
 * on unbind. The constructor looks up each id and casts the view, failing when a view is missing
 * or has another type. unbind nulls the fields and the stored target, so a second call throws.
 */
package com.dalvivio.zlapp.companyui.ctouch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.custom.MyScrollView;

public class CTouchAty_ViewBinding<T extends CTouchAty> implements Unbinder {
    protected T target;

    @UiThread
    public CTouchAty_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is not found.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.wrapLayoutSkills = Utils.findRequiredViewAsType(source, R.id.wrap_layout_skills, "field 'wrapLayoutSkills'", FlowLayout.class);
        target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", MyScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.wrapLayoutSkills = null;
        target.myscroll = null;


        // Clearing target marks the binding as cleared and drops the reference to the activity.
        this.target = null;
    }
}
