/*
 * Connects JobintensionAty's view fields to the layout through ButterKnife. The constructor looks
 * up each annotated view by id inside source and assigns it to the matching field. unbind later
 * nulls those fields and drops the target, so the binding is meant to be used once.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class JobintensionAty_ViewBinding<T extends JobintensionAty> implements Unbinder {
  protected T target;

  @UiThread
  public JobintensionAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.basetitle2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'basetitle2'", TextView.class);
    target.jobintension_next = Utils.findRequiredViewAsType(source, R.id.jobintension_next, "field 'jobintension_next'", TextView.class);
    target.base_top_left_btn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
    target.jobintension_education = Utils.findRequiredViewAsType(source, R.id.jobintension_education, "field 'jobintension_education'", TextView.class);
    target.jobintension_year = Utils.findRequiredViewAsType(source, R.id.jobintension_year, "field 'jobintension_year'", TextView.class);
    target.jobintension_adds = Utils.findRequiredViewAsType(source, R.id.jobintension_adds, "field 'jobintension_adds'", TextView.class);
    target.jobintensionEducationLlt = Utils.findRequiredViewAsType(source, R.id.jobintension_education_llt, "field 'jobintensionEducationLlt'", LinearLayout.class);
    target.jobintensionYearLlt = Utils.findRequiredViewAsType(source, R.id.jobintension_year_llt, "field 'jobintensionYearLlt'", LinearLayout.class);
    target.jobintensionAddsLlt = Utils.findRequiredViewAsType(source, R.id.jobintension_adds_llt, "field 'jobintensionAddsLlt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basetitle = null;
    target.basetitle2 = null;
    target.jobintension_next = null;
    target.base_top_left_btn = null;
    target.jobintension_education = null;
    target.jobintension_year = null;
    target.jobintension_adds = null;
    target.jobintensionEducationLlt = null;
    target.jobintensionYearLlt = null;
    target.jobintensionAddsLlt = null;

    // Clearing the reference marks these bindings as released.
    this.target = null;
  }
}
