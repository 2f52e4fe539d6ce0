/*
 * Looks up the activity's back button, two title texts, job list and next button by id and stores
 * them in its fields. unbind nulls the fields again. Each lookup throws if the id is missing from
 * the layout or the view has a different type.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class TgzwlbActivity_ViewBinding<T extends TgzwlbActivity> implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    protected T target;

    @UiThread
    public TgzwlbActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A layout without any one of these ids makes construction fail, so the layout and fields
        // must stay in step.
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
        target.customlist = Utils.findRequiredViewAsType(source, R.id.customlist, "field 'customlist'", CustomListview.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopText2 = null;
        target.customlist = null;
        target.tvNext = null;
    }
}
