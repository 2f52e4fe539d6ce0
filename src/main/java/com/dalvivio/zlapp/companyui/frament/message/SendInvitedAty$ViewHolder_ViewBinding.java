/*
 * Binds the nine child views of one job-list row into the fields of a SendInvitedAty.ViewHolder
 * and releases them again. The constructor looks up every view by its resource id under the given
 * row view and stores it in the matching holder field. unbind() nulls the same fields and drops
 * the target, so a binding can be released only once.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class SendInvitedAty$ViewHolder_ViewBinding<T extends SendInvitedAty.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the id to exist under source with the stated class; the string argument
   * names the field so a failed lookup reports which one was missing or of the wrong type.
   */
  @UiThread
  public SendInvitedAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNameOfJobResume = Utils.findRequiredViewAsType(source, R.id.tv_name_of_job_resume, "field 'tvNameOfJobResume'", TextView.class);
    target.tvArrangeOfPayResume = Utils.findRequiredViewAsType(source, R.id.tv_arrange_of_pay_resume, "field 'tvArrangeOfPayResume'", TextView.class);
    target.cbSelectResume = Utils.findRequiredViewAsType(source, R.id.cb_select_resume, "field 'cbSelectResume'", CheckBox.class);
    target.tvLocationResume = Utils.findRequiredViewAsType(source, R.id.tv_location_resume, "field 'tvLocationResume'", TextView.class);
    target.lltext = Utils.findRequiredViewAsType(source, R.id.lltext, "field 'lltext'", LinearLayout.class);
    target.tvExpResume = Utils.findRequiredViewAsType(source, R.id.tv_exp_resume, "field 'tvExpResume'", TextView.class);
    target.tvEduResume = Utils.findRequiredViewAsType(source, R.id.tv_edu_resume, "field 'tvEduResume'", TextView.class);
    target.tvLocationResume1 = Utils.findRequiredViewAsType(source, R.id.tv_location_resume1, "field 'tvLocationResume1'", TextView.class);
    target.lltext1 = Utils.findRequiredViewAsType(source, R.id.lltext1, "field 'lltext1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds target already null and throws, so callers must unbind at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNameOfJobResume = null;
    target.tvArrangeOfPayResume = null;
    target.cbSelectResume = null;
    target.tvLocationResume = null;
    target.lltext = null;
    target.tvExpResume = null;
    target.tvEduResume = null;
    target.tvLocationResume1 = null;
    target.lltext1 = null;

    // Clearing the target last makes it the marker that the guard above tests on a later call.
    this.target = null;
  }
}
