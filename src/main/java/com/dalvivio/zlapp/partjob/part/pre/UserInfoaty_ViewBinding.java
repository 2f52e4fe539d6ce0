/*
 * Binds the activity's view fields to the layout and releases them again. The constructor looks up
 * each required view by id in the source view and assigns it, with its declared type, to the
 * matching field of the target. unbind clears every one of those fields and then the reference to
 * the target. A second unbind call throws, because the target reference is already null.
 */
package com.dalvivio.zlapp.partjob.part.pre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class UserInfoaty_ViewBinding<T extends UserInfoaty> implements Unbinder {
  /**
   * Held only between construction and unbind, and set to null at the end of unbind.
   */
  protected T target;

  @UiThread
  public UserInfoaty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names the field in its description string, so a missing id or a view of the
    // wrong type reports which field could not be bound.
    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.base_top_left_btn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
    target.two_img = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'two_img'", AppCompatImageView.class);
    target.twoImgLlt = Utils.findRequiredViewAsType(source, R.id.two_img_llt, "field 'twoImgLlt'", LinearLayout.class);
    target.two_name = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'two_name'", TextView.class);
    target.twoNameLlt = Utils.findRequiredViewAsType(source, R.id.two_name_llt, "field 'twoNameLlt'", LinearLayout.class);
    target.two_group1 = Utils.findRequiredViewAsType(source, R.id.two_group1, "field 'two_group1'", AppCompatRadioButton.class);
    target.two_group2 = Utils.findRequiredViewAsType(source, R.id.two_group2, "field 'two_group2'", AppCompatRadioButton.class);
    target.two_group = Utils.findRequiredViewAsType(source, R.id.two_group, "field 'two_group'", RadioGroup.class);
    target.twoGroupLlt = Utils.findRequiredViewAsType(source, R.id.two_group_llt, "field 'twoGroupLlt'", LinearLayout.class);
    target.two_time = Utils.findRequiredViewAsType(source, R.id.two_time, "field 'two_time'", TextView.class);
    target.twoTimeLlt = Utils.findRequiredViewAsType(source, R.id.two_time_llt, "field 'twoTimeLlt'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.twoJigouname = Utils.findRequiredViewAsType(source, R.id.two_jigouname, "field 'twoJigouname'", TextView.class);
    target.twoJigouLlt = Utils.findRequiredViewAsType(source, R.id.two_jigou_llt, "field 'twoJigouLlt'", LinearLayout.class);
    target.twoAds = Utils.findRequiredViewAsType(source, R.id.two_ads, "field 'twoAds'", TextView.class);
    target.twoAdsLlt = Utils.findRequiredViewAsType(source, R.id.two_ads_llt, "field 'twoAdsLlt'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check stops a second unbind and reports that the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here, so the activity keeps no references
    // to views after unbinding.
    target.basetitle = null;
    target.base_top_left_btn = null;
    target.two_img = null;
    target.twoImgLlt = null;
    target.two_name = null;
    target.twoNameLlt = null;
    target.two_group1 = null;
    target.two_group2 = null;
    target.two_group = null;
    target.twoGroupLlt = null;
    target.two_time = null;
    target.twoTimeLlt = null;
    target.baseTopText2 = null;
    target.twoJigouname = null;
    target.twoJigouLlt = null;
    target.twoAds = null;
    target.twoAdsLlt = null;
    target.tvTitle = null;

    this.target = null;
  }
}
