/*
 * Butter Knife view binder for PerfeperAty. The constructor looks up each bound id in the source
 * view and assigns the typed view to the matching activity field. unbind nulls those same fields
 * and drops the target. ButterKnife.bind(this) in initViews is what creates it.
 */
package com.dalvivio.zlapp.companyui.fastper;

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

/**
 * The type parameter lets the binder accept any subclass of PerfeperAty as its target.
 */
public class PerfeperAty_ViewBinding<T extends PerfeperAty> implements Unbinder {
  /**
   * This field becomes null once unbind runs, and that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public PerfeperAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or has another view type,
    // and the quoted field name goes into that error message.
    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.base_top_left_btn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
    target.login_ok = Utils.findRequiredViewAsType(source, R.id.login_ok, "field 'login_ok'", TextView.class);
    target.two_img = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'two_img'", AppCompatImageView.class);
    target.two_name = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'two_name'", TextView.class);
    target.two_time = Utils.findRequiredViewAsType(source, R.id.two_time, "field 'two_time'", TextView.class);
    target.two_group = Utils.findRequiredViewAsType(source, R.id.two_group, "field 'two_group'", RadioGroup.class);
    target.two_group1 = Utils.findRequiredViewAsType(source, R.id.two_group1, "field 'two_group1'", AppCompatRadioButton.class);
    target.two_group2 = Utils.findRequiredViewAsType(source, R.id.two_group2, "field 'two_group2'", AppCompatRadioButton.class);
    target.twoImgLlt = Utils.findRequiredViewAsType(source, R.id.two_img_llt, "field 'twoImgLlt'", LinearLayout.class);
    target.twoNameLlt = Utils.findRequiredViewAsType(source, R.id.two_name_llt, "field 'twoNameLlt'", LinearLayout.class);
    target.twoGroupLlt = Utils.findRequiredViewAsType(source, R.id.two_group_llt, "field 'twoGroupLlt'", LinearLayout.class);
    target.twoTimeLlt = Utils.findRequiredViewAsType(source, R.id.two_time_llt, "field 'twoTimeLlt'", LinearLayout.class);
    target.zhiweiName = Utils.findRequiredViewAsType(source, R.id.zhiwei_name, "field 'zhiweiName'", TextView.class);
    target.twoZhiweiLlt = Utils.findRequiredViewAsType(source, R.id.two_zhiwei_llt, "field 'twoZhiweiLlt'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.basellt = Utils.findRequiredViewAsType(source, R.id.basellt, "field 'basellt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basetitle = null;
    target.base_top_left_btn = null;
    target.login_ok = null;
    target.two_img = null;
    target.two_name = null;
    target.two_time = null;
    target.two_group = null;
    target.two_group1 = null;
    target.two_group2 = null;
    target.twoImgLlt = null;
    target.twoNameLlt = null;
    target.twoGroupLlt = null;
    target.twoTimeLlt = null;
    target.zhiweiName = null;
    target.twoZhiweiLlt = null;
    target.baseTopText2 = null;
    target.basellt = null;

    // Dropping the reference means the binder no longer keeps the activity reachable.
    this.target = null;
  }
}
