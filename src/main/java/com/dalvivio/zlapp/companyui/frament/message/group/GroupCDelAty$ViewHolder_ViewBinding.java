/*
 * Binds the five row views of a GroupCDelAty.ViewHolder to children of one inflated row, looked up
 * by id, and clears them again on unbind. Each lookup through Utils.findRequiredViewAsType throws
 * if the id is absent from the row or the view found has a different type. Unbinding nulls every
 * field and then the stored target, so the holder no longer keeps the row's views.
 */
package com.dalvivio.zlapp.companyui.frament.message.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class GroupCDelAty$ViewHolder_ViewBinding<T extends GroupCDelAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupCDelAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHeadimgResume = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume, "field 'ivHeadimgResume'", ImageView.class);
    target.tvNameResume = Utils.findRequiredViewAsType(source, R.id.tv_name_resume, "field 'tvNameResume'", TextView.class);
    target.tvDutyResume = Utils.findRequiredViewAsType(source, R.id.tv_duty_resume, "field 'tvDutyResume'", TextView.class);
    target.reLlt = Utils.findRequiredViewAsType(source, R.id.re_llt, "field 'reLlt'", LinearLayout.class);
    target.iv_headimg_resume1 = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume1, "field 'iv_headimg_resume1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is rejected instead of being
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadimgResume = null;
    target.tvNameResume = null;
    target.tvDutyResume = null;
    target.reLlt = null;
    target.iv_headimg_resume1 = null;

    // Clearing the target here is what makes the guard above trip on any later call.
    this.target = null;
  }
}
