/*
 * Connects InterviewDetailActivity's view fields to the views under a source view, and releases
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which throws if
 * the view is absent or of another type, so a layout mismatch fails at once rather than at first
 * use. unbind sets every bound field and the target reference to null, so the activity no longer
 * holds the views. A binding is meant to be built once and unbound once; a second unbind throws.
 */
package com.dalvivio.zlapp.companyui.interview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class InterviewDetailActivity_ViewBinding<T extends InterviewDetailActivity> implements Unbinder {
  /**
   * Stays set until unbind. A null value marks that the bindings have already been cleared.
   */
  protected T target;

  /**
   * Each assignment writes straight into the activity's package-visible fields. The quoted text
   * names the field in the exception raised when a lookup fails.
   */
  @UiThread 
  public InterviewDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvUserName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvUserStudy = Utils.findRequiredViewAsType(source, R.id.tv_work_study, "field 'tvUserStudy'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tvJob, "field 'tvJob'", TextView.class);
    target.tvJpbName = Utils.findRequiredViewAsType(source, R.id.tv_jpb_name, "field 'tvJpbName'", TextView.class);
    target.tvInterviewTime = Utils.findRequiredViewAsType(source, R.id.tv_interview_time, "field 'tvInterviewTime'", TextView.class);
    target.tvInterviewArea = Utils.findRequiredViewAsType(source, R.id.tv_interview_area, "field 'tvInterviewArea'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.tvCalPhone = Utils.findRequiredViewAsType(source, R.id.tv_cal_phone, "field 'tvCalPhone'", TextView.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.tvWorkEver = Utils.findRequiredViewAsType(source, R.id.tv_work_ever, "field 'tvWorkEver'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.base_top_left_btn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
    target.llLayoutReason = Utils.findRequiredViewAsType(source, R.id.ll_layout_reason, "field 'llLayoutReason'", LinearLayout.class);
    target.tvUserYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvUserYear'", TextView.class);
    target.cengrenLlt = Utils.findRequiredViewAsType(source, R.id.cengren_llt, "field 'cengrenLlt'", LinearLayout.class);
    // The plain lookup is used here because the field is declared as View, so no type check or
    // cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.biyeLlt = Utils.findRequiredViewAsType(source, R.id.biye_llt, "field 'biyeLlt'", LinearLayout.class);
    target.linerlyout = Utils.findRequiredViewAsType(source, R.id.linerlyout, "field 'linerlyout'", LinearLayout.class);
    target.callLlt = Utils.findRequiredViewAsType(source, R.id.call_llt, "field 'callLlt'", LinearLayout.class);
    target.tvWorkAge = Utils.findRequiredViewAsType(source, R.id.tv_work_age, "field 'tvWorkAge'", TextView.class);
  }

  /**
   * Any subclass that overrides this must call super, so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call. Without it, the second call would fail on the null target with
    // a less clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvUserName = null;
    target.imgSex = null;
    target.tvUserStudy = null;
    target.tvJobType = null;
    target.tvJob = null;
    target.tvJpbName = null;
    target.tvInterviewTime = null;
    target.tvInterviewArea = null;
    target.tvPhone = null;
    target.tvUserTel = null;
    target.tvCalPhone = null;
    target.rlCancel = null;
    target.tvReason = null;
    target.llReason = null;
    target.btnCancel = null;
    target.tvWorkEver = null;
    target.tvSchool = null;
    target.basetitle = null;
    target.base_top_left_btn = null;
    target.llLayoutReason = null;
    target.tvUserYear = null;
    target.cengrenLlt = null;
    target.view = null;
    target.biyeLlt = null;
    target.linerlyout = null;
    target.callLlt = null;
    target.tvWorkAge = null;

    // Clearing the reference makes any later unbind hit the guard above.
    this.target = null;
  }
}
