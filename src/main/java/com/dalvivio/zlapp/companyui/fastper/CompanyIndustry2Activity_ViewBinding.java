/*
 * Binds the prompt row, chip flow layout, root layout and title bar views of the sub-industry
 * screen onto a CompanyIndustry2Activity, and clears them on unbind. The binding must be created
 * after the layout is inflated, and unbind may be called only once.
 */
package com.dalvivio.zlapp.companyui.fastper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.FlowLayout;

/**
 * The generic bound lets subclasses of the activity reuse this binder.
 */
public class CompanyIndustry2Activity_ViewBinding<T extends CompanyIndustry2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyIndustry2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    // The view behind R.id.wrap_layout_skills must be a FlowLayout, or the typed lookup fails
    // here.
    target.FlowLayoutSkills = Utils.findRequiredViewAsType(source, R.id.wrap_layout_skills, "field 'FlowLayoutSkills'", FlowLayout.class);
    target.activityJobSkills = Utils.findRequiredViewAsType(source, R.id.activity_job_skills, "field 'activityJobSkills'", LinearLayout.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPrompt = null;
    target.FlowLayoutSkills = null;
    target.activityJobSkills = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;

    // Releasing target lets the activity be collected after it is destroyed.
    this.target = null;
  }
}
