/*
 * Connects the activity's annotated view fields to views in the inflated layout and disconnects
 * them again. The constructor looks up each view by id under source, checks its type and assigns
 * it to the matching field of target. unbind sets those fields and the held target to null.
 * Calling unbind a second time throws IllegalStateException because target is already null.
 */
package com.dalvivio.zlapp.companyui.fastper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Provides unbinding for {@link PerCompanyAty}
 */
public class PerCompanyAty_ViewBinding<T extends PerCompanyAty> implements Unbinder {
  /**
   * Kept only until unbind, which sets it to null.
   */
  protected T target;

  @UiThread
  public PerCompanyAty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in the message if the id is absent under
    // source or the view has another type, so a layout missing any of these ids fails right at
    // binding.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.tvAllName = Utils.findRequiredViewAsType(source, R.id.tv_all_name, "field 'tvAllName'", TextView.class);
    target.llCompanyAllName = Utils.findRequiredViewAsType(source, R.id.ll_company_all_name, "field 'llCompanyAllName'", LinearLayout.class);
    target.tvSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_simple_name, "field 'tvSimpleName'", TextView.class);
    target.llCompanySimpleName = Utils.findRequiredViewAsType(source, R.id.ll_company_simple_name, "field 'llCompanySimpleName'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llCompanyArea = Utils.findRequiredViewAsType(source, R.id.ll_company_area, "field 'llCompanyArea'", LinearLayout.class);
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    target.llCompanyHangye = Utils.findRequiredViewAsType(source, R.id.ll_company_hangye, "field 'llCompanyHangye'", LinearLayout.class);
    target.tvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tvGuimo'", TextView.class);
    target.llCompanyGuimo = Utils.findRequiredViewAsType(source, R.id.ll_company_guimo, "field 'llCompanyGuimo'", LinearLayout.class);
    target.activityBingCompanyMain = Utils.findRequiredViewAsType(source, R.id.activity_bing_company_main, "field 'activityBingCompanyMain'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.basellt = Utils.findRequiredViewAsType(source, R.id.basellt, "field 'basellt'", LinearLayout.class);
    target.loginOk = Utils.findRequiredViewAsType(source, R.id.login_ok, "field 'loginOk'", TextView.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rbOk = Utils.findRequiredViewAsType(source, R.id.rb_ok, "field 'rbOk'", RadioButton.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rbGroup'", RadioGroup.class);
    target.lltRz = Utils.findRequiredViewAsType(source, R.id.llt_rz, "field 'lltRz'", LinearLayout.class);
    target.tvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tvRz'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise silently null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.tvAllName = null;
    target.llCompanyAllName = null;
    target.tvSimpleName = null;
    target.llCompanySimpleName = null;
    target.tvArea = null;
    target.llCompanyArea = null;
    target.tvHangye = null;
    target.llCompanyHangye = null;
    target.tvGuimo = null;
    target.llCompanyGuimo = null;
    target.activityBingCompanyMain = null;
    target.baseTopText2 = null;
    target.basellt = null;
    target.loginOk = null;
    target.rbNo = null;
    target.rbOk = null;
    target.rbGroup = null;
    target.lltRz = null;
    target.tvRz = null;

    // Cleared last, so any later unbind hits the guard above.
    this.target = null;
  }
}
