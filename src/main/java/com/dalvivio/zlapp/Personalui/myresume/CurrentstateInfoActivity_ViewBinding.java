/*
 * Connects CurrentstateInfoActivity's annotated view fields to the views under a given root, and
 * clears them again. The constructor finds each required view by id and expected type and assigns
 * it to the target. unbind sets the same six fields and the held target to null, so calling it a
 * second time throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.myresume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CurrentstateInfoActivity_ViewBinding<T extends CurrentstateInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CurrentstateInfoActivity_ViewBinding(T target, View source) {
    this.target = target;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.basetitle = Utils.findRequiredViewAsType(source,R.id.base_top_text1,"field 'basetitle'",TextView.class);
    target.base_top_left_btn = Utils.findRequiredViewAsType(source,R.id.base_top_left_btn,"field 'base_top_left_btn'",LinearLayout.class);
    target.custaty_education = Utils.findRequiredViewAsType(source,R.id.custaty_education,"field 'custaty_education'",TextView.class);
    target.custaty_year = Utils.findRequiredViewAsType(source,R.id.custaty_year,"field 'custaty_year'",TextView.class);
    target.custatyEducationLlt = Utils.findRequiredViewAsType(source,R.id.custaty_education_llt,"field 'custatyEducationLlt'",LinearLayout.class);
    target.custatyYearLlt = Utils.findRequiredViewAsType(source,R.id.custaty_year_llt,"field 'custatyYearLlt'",LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basetitle = null;
    target.base_top_left_btn = null;
    target.custaty_education = null;
    target.custaty_year = null;
    target.custatyEducationLlt = null;
    target.custatyYearLlt = null;
    // Dropping the target is what makes the earlier null check reject a repeated unbind.
    this.target  = null;
  }
}
