/*
 * Binds ReleaseTypeAddActivity's annotated fields to views found by id in the given source view:
 * the search EditText, its delete icon and length counter, the result ListView, the top bar's back
 * button and two texts, and the root layout. Each lookup is required and typed, so a missing id or
 * a view of another class fails in the constructor rather than later. unbind sets all eight fields
 * to null and clears target, so the activity no longer holds its views; calling it a second time
 * throws IllegalStateException.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ReleaseTypeAddActivity_ViewBinding<T extends ReleaseTypeAddActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ReleaseTypeAddActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.ivEtDel = Utils.findRequiredViewAsType(source, R.id.iv_et_del, "field 'ivEtDel'", ImageView.class);
        target.recycleTypeAdd = Utils.findRequiredViewAsType(source, R.id.recycle_type_add, "field 'recycleTypeAdd'", ListView.class);
        target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
        target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
        target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
        target.activityReleaseTypeAdd = Utils.findRequiredViewAsType(source, R.id.activity_release_type_add, "field 'activityReleaseTypeAdd'", LinearLayout.class);
        target.ivEtLen = Utils.findRequiredViewAsType(source, R.id.iv_et_len, "field 'ivEtLen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etInput = null;
        target.ivEtDel = null;
        target.recycleTypeAdd = null;
        target.baseTopLeftBtn = null;
        target.baseTopText1 = null;
        target.baseTopText2 = null;
        target.activityReleaseTypeAdd = null;
        target.ivEtLen = null;

        // Clearing target is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
