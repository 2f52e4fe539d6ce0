/*
 * Binds the seven view fields of a Salarypupowindow to views found by id in the given layout, and
 * clears them again. The constructor looks each one up with findRequiredViewAsType, which fails
 * when a view is absent or of another type; the quoted field name appears in that error. unbind
 * nulls every field and then the target, so a second call throws.
 */
package com.dalvivio.zlapp.custom.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.wheel.views.WheelView;

public class Salarypupowindow_ViewBinding<T extends Salarypupowindow> implements Unbinder {
  protected T target;

  /**
   * Expects the inflated popup layout as source and runs on the UI thread.
   */
  @UiThread
  public Salarypupowindow_ViewBinding(T target, View source) {
    this.target = target;

    target.btnMyinfoCancel = Utils.findRequiredViewAsType(source, R.id.btn_myinfo_cancel, "field 'btnMyinfoCancel'", LinearLayout.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.btnMyinfoSure = Utils.findRequiredViewAsType(source, R.id.btn_myinfo_sure, "field 'btnMyinfoSure'", LinearLayout.class);
    target.wheelSalarLow = Utils.findRequiredViewAsType(source, R.id.wheel_salar_low, "field 'wheelSalarLow'", WheelView.class);
    target.wheelSalarHigh = Utils.findRequiredViewAsType(source, R.id.wheel_salar_high, "field 'wheelSalarHigh'", WheelView.class);
    target.lyMyinfoSalaryChild = Utils.findRequiredViewAsType(source, R.id.ly_myinfo_salary_child, "field 'lyMyinfoSalaryChild'", LinearLayout.class);
    target.lyMyinfoSalary = Utils.findRequiredViewAsType(source, R.id.ly_myinfo_salary, "field 'lyMyinfoSalary'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnMyinfoCancel = null;
    target.tvShareTitle = null;
    target.btnMyinfoSure = null;
    target.wheelSalarLow = null;
    target.wheelSalarHigh = null;
    target.lyMyinfoSalaryChild = null;
    target.lyMyinfoSalary = null;

    this.target = null;
  }
}
