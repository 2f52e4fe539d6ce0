/*
 * Fills CompanyImgActivity's bound view fields from a view tree and clears them again. The
 * constructor looks up each id in source and assigns the result to the matching field of target.
 * Utils.findRequiredViewAsType fails when a view is missing or has another type, and the quoted
 * field name is used in that error message. unbind nulls those fields and the target.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyImgActivity_ViewBinding<T extends CompanyImgActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CompanyImgActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
        target.gvSetchosebg = Utils.findRequiredViewAsType(source, R.id.gv_setchosebg, "field 'gvSetchosebg'", GridView.class);
        target.activityBindUser = Utils.findRequiredViewAsType(source, R.id.activity_bind_user, "field 'activityBindUser'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopText2 = null;
        target.gvSetchosebg = null;
        target.activityBindUser = null;

        this.target = null;
    }
}
