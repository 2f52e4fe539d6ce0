package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Binds the views of ReleasePositionActivity to its fields and clears them again; each field
 * assigned here must be cleared in unbind.
 */
public class ReleasePositionActivity_ViewBinding<T extends ReleasePositionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleasePositionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", LinearLayout.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    target.jobType = Utils.findRequiredViewAsType(source, R.id.job_type, "field 'jobType'", LinearLayout.class);
    target.tvJobSkill = Utils.findRequiredViewAsType(source, R.id.tv_job_skill, "field 'tvJobSkill'", TextView.class);
    target.jobSkill = Utils.findRequiredViewAsType(source, R.id.job_skill, "field 'jobSkill'", LinearLayout.class);
    target.tvJobMoney = Utils.findRequiredViewAsType(source, R.id.tv_job_money, "field 'tvJobMoney'", TextView.class);
    target.jobMoney = Utils.findRequiredViewAsType(source, R.id.job_money, "field 'jobMoney'", LinearLayout.class);
    target.tvJobWelfare = Utils.findRequiredViewAsType(source, R.id.tv_job_welfare, "field 'tvJobWelfare'", TextView.class);
    target.jobWelfare = Utils.findRequiredViewAsType(source, R.id.job_welfare, "field 'jobWelfare'", LinearLayout.class);
    target.tvJobExperience = Utils.findRequiredViewAsType(source, R.id.tv_job_experience, "field 'tvJobExperience'", TextView.class);
    target.jobExperience = Utils.findRequiredViewAsType(source, R.id.job_experience, "field 'jobExperience'", LinearLayout.class);
    target.tvJobEducation = Utils.findRequiredViewAsType(source, R.id.tv_job_education, "field 'tvJobEducation'", TextView.class);
    target.jobEducation = Utils.findRequiredViewAsType(source, R.id.job_education, "field 'jobEducation'", LinearLayout.class);
    target.tvJobCity = Utils.findRequiredViewAsType(source, R.id.tv_job_city, "field 'tvJobCity'", TextView.class);
    target.jobCity = Utils.findRequiredViewAsType(source, R.id.job_city, "field 'jobCity'", LinearLayout.class);
    target.tvJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_job_address, "field 'tvJobAddress'", TextView.class);
    target.jobAddress = Utils.findRequiredViewAsType(source, R.id.job_address, "field 'jobAddress'", LinearLayout.class);
    target.tvJobDescribe = Utils.findRequiredViewAsType(source, R.id.tv_job_describe, "field 'tvJobDescribe'", TextView.class);
    target.jobDescribe = Utils.findRequiredViewAsType(source, R.id.job_describe, "field 'jobDescribe'", LinearLayout.class);
    target.tvJobAbout = Utils.findRequiredViewAsType(source, R.id.tv_job_about, "field 'tvJobAbout'", TextView.class);
    target.jobAbout = Utils.findRequiredViewAsType(source, R.id.job_about, "field 'jobAbout'", LinearLayout.class);
    target.tvJobInterview = Utils.findRequiredViewAsType(source, R.id.tv_job_interview, "field 'tvJobInterview'", TextView.class);
    target.jobInterview = Utils.findRequiredViewAsType(source, R.id.job_interview, "field 'jobInterview'", LinearLayout.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", TextView.class);
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopText1 = null;
    target.baseTopLeftBtn = null;
    target.tvJobName = null;
    target.jobName = null;
    target.tvJobType = null;
    target.jobType = null;
    target.tvJobSkill = null;
    target.jobSkill = null;
    target.tvJobMoney = null;
    target.jobMoney = null;
    target.tvJobWelfare = null;
    target.jobWelfare = null;
    target.tvJobExperience = null;
    target.jobExperience = null;
    target.tvJobEducation = null;
    target.jobEducation = null;
    target.tvJobCity = null;
    target.jobCity = null;
    target.tvJobAddress = null;
    target.jobAddress = null;
    target.tvJobDescribe = null;
    target.jobDescribe = null;
    target.tvJobAbout = null;
    target.jobAbout = null;
    target.tvJobInterview = null;
    target.jobInterview = null;
    target.btnRelease = null;
    target.scollview = null;

    this.target = null;
  }
}
