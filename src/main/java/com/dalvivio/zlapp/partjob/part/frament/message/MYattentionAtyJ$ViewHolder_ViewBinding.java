/*
 * Fills one list row's ViewHolder with its five views from an inflated activity_myatter_item row
 * and clears them again on unbind. ButterKnife.bind(this, view) in the ViewHolder constructor
 * reaches this binding, so every row the adapter inflates passes through it once.
 */
package com.dalvivio.zlapp.partjob.part.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class MYattentionAtyJ$ViewHolder_ViewBinding<T extends MYattentionAtyJ.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MYattentionAtyJ$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws an exception naming the field, so the row
    // layout must keep all five ids with these view types.
    target.ivHeadimgResume = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume, "field 'ivHeadimgResume'", ImageView.class);
    target.iv_headimg_resume1 = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume1, "field 'iv_headimg_resume1'", ImageView.class);
    target.tvNameResume = Utils.findRequiredViewAsType(source, R.id.tv_name_resume, "field 'tvNameResume'", TextView.class);
    target.tvDutyResume = Utils.findRequiredViewAsType(source, R.id.tv_duty_resume, "field 'tvDutyResume'", TextView.class);
    target.reLlt = Utils.findRequiredViewAsType(source, R.id.re_llt, "field 'reLlt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadimgResume = null;
    target.iv_headimg_resume1 = null;
    target.tvNameResume = null;
    target.tvDutyResume = null;
    target.reLlt = null;

    this.target = null;
  }
}
