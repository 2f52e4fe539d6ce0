/*
 * Connects CPerCompanyAty's @BindView fields to real views. The constructor looks up each id in
 * the source view, checks its type and assigns the matching field, and unbind clears the same
 * fields. An instance is single-use: after unbind, target is null and a second call throws
 * IllegalStateException.
 */
package com.dalvivio.zlapp.companyui.changecompany;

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

public class CPerCompanyAty_ViewBinding<T extends CPerCompanyAty> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public CPerCompanyAty_ViewBinding(T target, View source) {
    this.target = target;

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

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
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

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
