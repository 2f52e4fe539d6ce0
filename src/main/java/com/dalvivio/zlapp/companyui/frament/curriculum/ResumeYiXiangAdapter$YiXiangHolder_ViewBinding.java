/*
 * Assigns YiXiangHolder's tvJobName, tvJobMoney and tvJobArea from a row view by id and nulls them
 * again on unbind.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ResumeYiXiangAdapter$YiXiangHolder_ViewBinding<T extends ResumeYiXiangAdapter.YiXiangHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups run in order, and each must find a TextView with its id in source; the first failure
   * throws, naming the field, with the earlier fields already set.
   */
  @UiThread
  public ResumeYiXiangAdapter$YiXiangHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvJobMoney = Utils.findRequiredViewAsType(source, R.id.tv_job_money, "field 'tvJobMoney'", TextView.class);
    target.tvJobArea = Utils.findRequiredViewAsType(source, R.id.tv_job_area, "field 'tvJobArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbind has cleared target, a further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJobName = null;
    target.tvJobMoney = null;
    target.tvJobArea = null;

    this.target = null;
  }
}
