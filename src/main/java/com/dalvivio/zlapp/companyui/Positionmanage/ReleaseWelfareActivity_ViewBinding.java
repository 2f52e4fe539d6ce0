/*
 * Butter Knife binding that fills ReleaseWelfareActivity's four view fields from a source view and
 * clears them again on unbind.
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

public class ReleaseWelfareActivity_ViewBinding<T extends ReleaseWelfareActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseWelfareActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids, or holding a view of another
    // type there, makes binding fail at construction.
    target.FlowLayoutWelfare = Utils.findRequiredViewAsType(source, R.id.wrap_layout_welfare, "field 'FlowLayoutWelfare'", FlowLayout.class);
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_prompt, "field 'llPrompt'", LinearLayout.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.FlowLayoutWelfare = null;
    target.llPrompt = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;

    this.target = null;
  }
}
