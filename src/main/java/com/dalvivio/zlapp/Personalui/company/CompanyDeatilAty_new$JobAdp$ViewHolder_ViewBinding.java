/*
 * Fills the job row holder's eleven view fields from the row view passed in, and later empties
 * them. Each field is found by its id and cast to the type the holder declares. unbind then sets
 * every field to null and drops the reference to the holder, so one binding supports a single
 * unbind.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyDeatilAty_new$JobAdp$ViewHolder_ViewBinding<T extends CompanyDeatilAty_new.JobAdp.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyDeatilAty_new$JobAdp$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the row, so every one of these ids must exist in the job row layout; the quoted text
    // only feeds that message.
    target.tvNameOfJobResume = Utils.findRequiredViewAsType(source, R.id.tv_name_of_job_resume, "field 'tvNameOfJobResume'", TextView.class);
    target.tvArrangeOfPayResume = Utils.findRequiredViewAsType(source, R.id.tv_arrange_of_pay_resume, "field 'tvArrangeOfPayResume'", TextView.class);
    target.cbSelectResume = Utils.findRequiredViewAsType(source, R.id.cb_select_resume, "field 'cbSelectResume'", CheckBox.class);
    target.tvLocationResume = Utils.findRequiredViewAsType(source, R.id.tv_location_resume, "field 'tvLocationResume'", TextView.class);
    target.tvExpResume = Utils.findRequiredViewAsType(source, R.id.tv_exp_resume, "field 'tvExpResume'", TextView.class);
    target.tvEduResume = Utils.findRequiredViewAsType(source, R.id.tv_edu_resume, "field 'tvEduResume'", TextView.class);
    target.ivHeadimgResume = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume, "field 'ivHeadimgResume'", ImageView.class);
    target.tvNameResume = Utils.findRequiredViewAsType(source, R.id.tv_name_resume, "field 'tvNameResume'", TextView.class);
    target.tvDutyResume = Utils.findRequiredViewAsType(source, R.id.tv_duty_resume, "field 'tvDutyResume'", TextView.class);
    target.tvFreshstateResume = Utils.findRequiredViewAsType(source, R.id.tv_freshstate_resume, "field 'tvFreshstateResume'", TextView.class);
    target.tvReplyResume = Utils.findRequiredViewAsType(source, R.id.tv_reply_resume, "field 'tvReplyResume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of the first unbind, a second call fails here with an
    // error instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNameOfJobResume = null;
    target.tvArrangeOfPayResume = null;
    target.cbSelectResume = null;
    target.tvLocationResume = null;
    target.tvExpResume = null;
    target.tvEduResume = null;
    target.ivHeadimgResume = null;
    target.tvNameResume = null;
    target.tvDutyResume = null;
    target.tvFreshstateResume = null;
    target.tvReplyResume = null;

    this.target = null;
  }
}
