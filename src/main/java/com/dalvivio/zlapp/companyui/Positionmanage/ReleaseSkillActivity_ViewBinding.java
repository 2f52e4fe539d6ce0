/*
 * Binds five views of the skill selection layout into a ReleaseSkillActivity, including the
 * FlowLayout that holds the skill chips, and clears them on unbind. A lookup throws an exception
 * naming the field when its id is missing or the view has another type. unbind can succeed only
 * once, because it nulls target last.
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
import com.dalvivio.zlapp.custom.FlowLayout;

public class ReleaseSkillActivity_ViewBinding<T extends ReleaseSkillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseSkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    // The layout id is wrap_layout_skills while the field is FlowLayoutSkills; the lookup checks
    // that the view really is a FlowLayout.
    target.FlowLayoutSkills = Utils.findRequiredViewAsType(source, R.id.wrap_layout_skills, "field 'FlowLayoutSkills'", FlowLayout.class);
    target.activityJobSkills = Utils.findRequiredViewAsType(source, R.id.activity_job_skills, "field 'activityJobSkills'", LinearLayout.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llPrompt = null;
    target.FlowLayoutSkills = null;
    target.activityJobSkills = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;

    this.target = null;
  }
}
