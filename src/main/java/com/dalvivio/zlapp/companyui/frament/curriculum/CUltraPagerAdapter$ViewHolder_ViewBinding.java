/*
 * Binds the widgets of one CUltraPagerAdapter.ViewHolder from a page's layout and clears them
 * again. The constructor looks up each id in the source view with Utils.findRequiredViewAsType,
 * whose description string names the field in the error raised when a view is missing or has the
 * wrong type. unbind nulls the same fourteen fields and then drops the target.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CUltraPagerAdapter$ViewHolder_ViewBinding<T extends CUltraPagerAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being bound; it is null once unbind has run, which is what unbind's guard tests.
   */
  protected T target;

  @UiThread
  public CUltraPagerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.bgimage = Utils.findRequiredViewAsType(source, R.id.bgimage, "field 'bgimage'", ImageView.class);
    target.tvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'tvWorkArea'", TextView.class);
    target.tvWorkYear = Utils.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
    target.tvWorkStudy = Utils.findRequiredViewAsType(source, R.id.tv_work_study, "field 'tvWorkStudy'", TextView.class);
    target.tvEvernowJob = Utils.findRequiredViewAsType(source, R.id.tv_evernow_job, "field 'tvEvernowJob'", TextView.class);
    target.tvEverJob = Utils.findRequiredViewAsType(source, R.id.tv_ever_job, "field 'tvEverJob'", TextView.class);
    target.llEver = Utils.findRequiredViewAsType(source, R.id.ll_ever, "field 'llEver'", LinearLayout.class);
    target.countLlt = Utils.findRequiredViewAsType(source, R.id.count_llt, "field 'countLlt'", LinearLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvToJob = Utils.findRequiredViewAsType(source, R.id.tv_to_job, "field 'tvToJob'", TextView.class);
    target.tvToMoney = Utils.findRequiredViewAsType(source, R.id.tv_to_money, "field 'tvToMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgimage = null;
    target.tvWorkArea = null;
    target.tvWorkYear = null;
    target.tvWorkStudy = null;
    target.tvEvernowJob = null;
    target.tvEverJob = null;
    target.llEver = null;
    target.countLlt = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.imgSex = null;
    target.tvTime = null;
    target.tvToJob = null;
    target.tvToMoney = null;

    // Clearing target last lets the guard above detect a repeated call.
    this.target = null;
  }
}
