/*
 * Fills the four row views of a MYattentionCAty.ViewHolder from an inflated list row and later
 * clears them. The constructor runs when the holder binds itself to its row. unbind drops every
 * view reference and the holder, after which a second unbind call fails.
 */
package com.dalvivio.zlapp.companyui.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class MYattentionCAty$ViewHolder_ViewBinding<T extends MYattentionCAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MYattentionCAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view has a different type.
    target.ivHeadimgResume = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume, "field 'ivHeadimgResume'", ImageView.class);
    target.tvNameResume = Utils.findRequiredViewAsType(source, R.id.tv_name_resume, "field 'tvNameResume'", TextView.class);
    target.tvDutyResume = Utils.findRequiredViewAsType(source, R.id.tv_duty_resume, "field 'tvDutyResume'", TextView.class);
    target.reLlt = Utils.findRequiredViewAsType(source, R.id.re_llt, "field 'reLlt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadimgResume = null;
    target.tvNameResume = null;
    target.tvDutyResume = null;
    target.reLlt = null;

    this.target = null;
  }
}
