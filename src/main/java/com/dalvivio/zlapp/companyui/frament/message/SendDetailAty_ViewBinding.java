/*
 * Connects each annotated view field of SendDetailAty to its view in a layout, and clears those
 * fields again later. The constructor looks up each id in the source view and casts it to the
 * field's type, and unbind sets every field and the stored target back to null. unbind may be
 * called only once per binding.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.MyScrollView;

public class SendDetailAty_ViewBinding<T extends SendDetailAty> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Looks up all 26 views in order; Utils.findRequiredViewAsType throws, naming the field from its
   * description string, if an id is missing or the view has another type, so a layout lacking any
   * of these ids cannot be bound.
   */
  @UiThread
  public SendDetailAty_ViewBinding(T target, View source) {
    this.target = target;

    // Bound in the order of the field declarations; keep this list and the one in unbind in step
    // with the @BindView fields whenever a view is added or removed.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.tvNameOfJobResume = Utils.findRequiredViewAsType(source, R.id.tv_name_of_job_resume, "field 'tvNameOfJobResume'", TextView.class);
    target.tvArrangeOfPayResume = Utils.findRequiredViewAsType(source, R.id.tv_arrange_of_pay_resume, "field 'tvArrangeOfPayResume'", TextView.class);
    target.cbSelectResume = Utils.findRequiredViewAsType(source, R.id.cb_select_resume, "field 'cbSelectResume'", CheckBox.class);
    target.tvLocationResume = Utils.findRequiredViewAsType(source, R.id.tv_location_resume, "field 'tvLocationResume'", TextView.class);
    target.lltext = Utils.findRequiredViewAsType(source, R.id.lltext, "field 'lltext'", LinearLayout.class);
    target.tvExpResume = Utils.findRequiredViewAsType(source, R.id.tv_exp_resume, "field 'tvExpResume'", TextView.class);
    target.tvEduResume = Utils.findRequiredViewAsType(source, R.id.tv_edu_resume, "field 'tvEduResume'", TextView.class);
    target.tvLocationResume1 = Utils.findRequiredViewAsType(source, R.id.tv_location_resume1, "field 'tvLocationResume1'", TextView.class);
    target.lltext1 = Utils.findRequiredViewAsType(source, R.id.lltext1, "field 'lltext1'", LinearLayout.class);
    target.ivHeadimgResume = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume, "field 'ivHeadimgResume'", ImageView.class);
    target.tvNameResume = Utils.findRequiredViewAsType(source, R.id.tv_name_resume, "field 'tvNameResume'", TextView.class);
    target.tvDutyResume = Utils.findRequiredViewAsType(source, R.id.tv_duty_resume, "field 'tvDutyResume'", TextView.class);
    target.tvTimeOfInterview = Utils.findRequiredViewAsType(source, R.id.tv_time_of_interview, "field 'tvTimeOfInterview'", TextView.class);
    target.tvLocationOfInterview = Utils.findRequiredViewAsType(source, R.id.tv_location_of_interview, "field 'tvLocationOfInterview'", TextView.class);
    target.llCallInterview = Utils.findRequiredViewAsType(source, R.id.ll_call_interview, "field 'llCallInterview'", LinearLayout.class);
    target.llQitaofInterview = Utils.findRequiredViewAsType(source, R.id.ll_qitaof_interview, "field 'llQitaofInterview'", LinearLayout.class);
    target.etContentExperience = Utils.findRequiredViewAsType(source, R.id.et_content_experience, "field 'etContentExperience'", EditText.class);
    target.tvCountExperience = Utils.findRequiredViewAsType(source, R.id.tv_count_experience, "field 'tvCountExperience'", TextView.class);
    target.lltContentExperience = Utils.findRequiredViewAsType(source, R.id.llt_content_experience, "field 'lltContentExperience'", LinearLayout.class);
    target.cbPermissionInterview = Utils.findRequiredViewAsType(source, R.id.cb_permission_interview, "field 'cbPermissionInterview'", CheckBox.class);
    target.llAddtipInterview = Utils.findRequiredViewAsType(source, R.id.ll_addtip_interview, "field 'llAddtipInterview'", LinearLayout.class);
    target.tvAgreeInterview = Utils.findRequiredViewAsType(source, R.id.tv_agree_interview, "field 'tvAgreeInterview'", TextView.class);
    target.textMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'textMsg'", TextView.class);
    // scrollView uses the custom MyScrollView type, so the layout must hold that class at this id,
    // not a plain ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  /**
   * Releases the views so the activity no longer references them after unbind; a second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Same order as the constructor; each of the 26 fields goes back to null, so any later use of
    // these views in the activity would hit null.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.tvNameOfJobResume = null;
    target.tvArrangeOfPayResume = null;
    target.cbSelectResume = null;
    target.tvLocationResume = null;
    target.lltext = null;
    target.tvExpResume = null;
    target.tvEduResume = null;
    target.tvLocationResume1 = null;
    target.lltext1 = null;
    target.ivHeadimgResume = null;
    target.tvNameResume = null;
    target.tvDutyResume = null;
    target.tvTimeOfInterview = null;
    target.tvLocationOfInterview = null;
    target.llCallInterview = null;
    target.llQitaofInterview = null;
    target.etContentExperience = null;
    target.tvCountExperience = null;
    target.lltContentExperience = null;
    target.cbPermissionInterview = null;
    target.llAddtipInterview = null;
    target.tvAgreeInterview = null;
    target.textMsg = null;
    target.scrollView = null;

    // Clearing target last is what makes the guard above throw on the next call.
    this.target = null;
  }
}
