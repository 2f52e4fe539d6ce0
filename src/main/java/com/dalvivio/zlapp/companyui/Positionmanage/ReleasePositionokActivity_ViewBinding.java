/*
 * Looks up fourteen views of the release-confirmation layout by resource id and stores them in the
 * fields of a ReleasePositionokActivity, then clears them again on unbind. The constructor runs on
 * the UI thread. Each lookup goes through ButterKnife's findRequiredViewAsType, which throws an
 * exception naming the field when the id is absent from source or the view has another type.
 * unbind must come after the constructor and can succeed only once, because its last step nulls
 * target.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ReleasePositionokActivity_ViewBinding<T extends ReleasePositionokActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public ReleasePositionokActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each text view is paired with a LinearLayout row for the same job attribute; the quoted
    // string is used only in the error message when the lookup fails.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", LinearLayout.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.jobType = Utils.findRequiredViewAsType(source, R.id.job_type, "field 'jobType'", LinearLayout.class);
    target.tvJobMoney = Utils.findRequiredViewAsType(source, R.id.tv_job_money, "field 'tvJobMoney'", TextView.class);
    target.jobMoney = Utils.findRequiredViewAsType(source, R.id.job_money, "field 'jobMoney'", LinearLayout.class);
    target.tvJobCity = Utils.findRequiredViewAsType(source, R.id.tv_job_city, "field 'tvJobCity'", TextView.class);
    target.jobCity = Utils.findRequiredViewAsType(source, R.id.job_city, "field 'jobCity'", LinearLayout.class);
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.jobAddress = Utils.findRequiredViewAsType(source, R.id.job_address, "field 'jobAddress'", LinearLayout.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", TextView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.tvTsmsg = Utils.findRequiredViewAsType(source, R.id.tv_tsmsg, "field 'tvTsmsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because the first one set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the activity's references to the bound views.
    target.tvJobName = null;
    target.jobName = null;
    target.tvJobType = null;
    target.jobType = null;
    target.tvJobMoney = null;
    target.jobMoney = null;
    target.tvJobCity = null;
    target.jobCity = null;
    target.tvJobAddress = null;
    target.jobAddress = null;
    target.btnRelease = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.tvTsmsg = null;

    this.target = null;
  }
}
