/*
 * ButterKnife binding that fills the eight annotated view fields of CurrentstateActivity from a
 * source view by id, and clears them again. findRequiredViewAsType throws if a view is missing or
 * of another type, and names the field in its message. unbind must run at most once: it nulls
 * every field and target, so a second call throws IllegalStateException.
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

public class CurrentstateActivity_ViewBinding<T extends CurrentstateActivity> implements Unbinder {
  /**
   * Kept only so that unbind can reach the bound activity; it is null once the bindings are
   * cleared.
   */
  protected T target;

  @UiThread
  public CurrentstateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.custaty_next = Utils.findRequiredViewAsType(source, R.id.custaty_next, "field 'custaty_next'", TextView.class);
    target.base_top_left_btn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
    target.custaty_education = Utils.findRequiredViewAsType(source, R.id.custaty_education, "field 'custaty_education'", TextView.class);
    target.custaty_year = Utils.findRequiredViewAsType(source, R.id.custaty_year, "field 'custaty_year'", TextView.class);
    target.custatyEducationLlt = Utils.findRequiredViewAsType(source, R.id.custaty_education_llt, "field 'custatyEducationLlt'", LinearLayout.class);
    target.custatyYearLlt = Utils.findRequiredViewAsType(source, R.id.custaty_year_llt, "field 'custatyYearLlt'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field bound in the constructor is reset here, so a new binding needs a line in both
    // places.
    target.basetitle = null;
    target.custaty_next = null;
    target.base_top_left_btn = null;
    target.custaty_education = null;
    target.custaty_year = null;
    target.custatyEducationLlt = null;
    target.custatyYearLlt = null;
    target.baseTopText2 = null;

    // Clearing target is what makes a repeat unbind fail at the check above.
    this.target = null;
  }
}
