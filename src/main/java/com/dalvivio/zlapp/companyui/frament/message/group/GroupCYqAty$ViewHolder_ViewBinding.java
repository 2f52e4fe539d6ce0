/*
 * Fills the five view fields of a GroupCYqAty.ViewHolder from one list-row view, and clears them
 * again on unbind.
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

public class GroupCYqAty$ViewHolder_ViewBinding<T extends GroupCYqAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GroupCYqAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must be present in the row view with the matching view class, or the lookup throws.
    // iv_headimg_resume1 is the selection icon whose image the GroupCYqAty adapter swaps.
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
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadimgResume = null;
    target.tvNameResume = null;
    target.tvDutyResume = null;
    target.reLlt = null;
    target.iv_headimg_resume1 = null;

    this.target = null;
  }
}
