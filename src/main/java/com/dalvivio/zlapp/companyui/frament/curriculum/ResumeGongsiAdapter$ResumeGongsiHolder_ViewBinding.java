/*
 * Assigns ResumeGongsiHolder's tvTime, tvJobName and tvJobMsg from a row view by id and sets them
 * back to null on unbind.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ResumeGongsiAdapter$ResumeGongsiHolder_ViewBinding<T extends ResumeGongsiAdapter.ResumeGongsiHolder> implements Unbinder {
  protected T target;

  /**
   * Every id must name a TextView within source; a missing or wrongly typed view makes
   * construction throw with the quoted field name.
   */
  @UiThread
  public ResumeGongsiAdapter$ResumeGongsiHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvJobMsg = Utils.findRequiredViewAsType(source, R.id.tv_job_msg, "field 'tvJobMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvJobName = null;
    target.tvJobMsg = null;

    this.target = null;
  }
}
