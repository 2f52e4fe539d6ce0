/*
 * Binds the five text views of one job row in PersonalUnbindActivity's list to a BingMsgHolder.
 * The constructor finds each view by id in the row and checks that it is a TextView, and unbind
 * nulls the views and forgets the holder. A second unbind throws, because target is already null.
 */
package com.dalvivio.zlapp.companyui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class PersonalUnbindActivity$BingMsgHolder_ViewBinding<T extends PersonalUnbindActivity.BingMsgHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalUnbindActivity$BingMsgHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so the job row layout must contain all
    // five views.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvJobMoney = Utils.findRequiredViewAsType(source, R.id.tv_job_money, "field 'tvJobMoney'", TextView.class);
    target.tvWorkCity = Utils.findRequiredViewAsType(source, R.id.tv_work_city, "field 'tvWorkCity'", TextView.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    target.tvWorkStudy = Utils.findRequiredViewAsType(source, R.id.tv_work_study, "field 'tvWorkStudy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJobName = null;
    target.tvJobMoney = null;
    target.tvWorkCity = null;
    target.tvWorkYear = null;
    target.tvWorkStudy = null;

    this.target = null;
  }
}
