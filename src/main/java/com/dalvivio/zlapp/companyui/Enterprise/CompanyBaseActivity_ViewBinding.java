/*
 * Binds the company profile screen's views to its fields and clears them again, in the pattern
 * ButterKnife uses for view bindings. The constructor looks up each id in the given root view and
 * assigns the view, typed, to the matching field of the target. unbind sets those fields and the
 * stored target back to null.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyBaseActivity_ViewBinding<T extends CompanyBaseActivity> implements Unbinder {
  /**
   * The bound screen. It becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public CompanyBaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text is the description used in that exception message.
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'tvFullName'", TextView.class);
    target.tvSimpleName = Utils.findRequiredViewAsType(source, R.id.tv_simple_name, "field 'tvSimpleName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.rlIndustry = Utils.findRequiredViewAsType(source, R.id.rl_industry, "field 'rlIndustry'", RelativeLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.rlScale = Utils.findRequiredViewAsType(source, R.id.rl_scale, "field 'rlScale'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.rlLogo = Utils.findRequiredViewAsType(source, R.id.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
    target.activityCompanyBase = Utils.findRequiredViewAsType(source, R.id.activity_company_base, "field 'activityCompanyBase'", LinearLayout.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.rltSimpleName = Utils.findRequiredViewAsType(source, R.id.rlt_simple_name, "field 'rltSimpleName'", RelativeLayout.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.rbOk = Utils.findRequiredViewAsType(source, R.id.rb_ok, "field 'rbOk'", RadioButton.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rbGroup'", RadioGroup.class);
    target.lltRz = Utils.findRequiredViewAsType(source, R.id.llt_rz, "field 'lltRz'", LinearLayout.class);
    target.tvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tvRz'", TextView.class);
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFullName = null;
    target.tvSimpleName = null;
    target.tvIndustry = null;
    target.rlIndustry = null;
    target.tvSize = null;
    target.rlScale = null;
    target.imgLogo = null;
    target.rlLogo = null;
    target.tvIntroduction = null;
    target.rlIntroduce = null;
    target.tvWeb = null;
    target.rlWeb = null;
    target.activityCompanyBase = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.rltSimpleName = null;
    target.rbNo = null;
    target.rbOk = null;
    target.rbGroup = null;
    target.lltRz = null;
    target.tvRz = null;
    target.scollview = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
