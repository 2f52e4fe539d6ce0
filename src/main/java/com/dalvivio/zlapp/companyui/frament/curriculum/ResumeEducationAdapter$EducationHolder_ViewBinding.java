/*
 * Assigns EducationHolder's tvSchool and tvZhuanye from a row view by id and clears them on
 * unbind.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ResumeEducationAdapter$EducationHolder_ViewBinding<T extends ResumeEducationAdapter.EducationHolder> implements Unbinder {
  protected T target;

  /**
   * Each id must resolve to a TextView inside source, or binding throws with the quoted field
   * name; the holder's fields therefore cannot be private.
   */
  @UiThread
  public ResumeEducationAdapter$EducationHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvZhuanye = Utils.findRequiredViewAsType(source, R.id.tv_zhuanye, "field 'tvZhuanye'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSchool = null;
    target.tvZhuanye = null;

    this.target = null;
  }
}
