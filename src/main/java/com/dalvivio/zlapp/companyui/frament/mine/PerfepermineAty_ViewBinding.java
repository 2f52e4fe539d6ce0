/*
 * Connects the layout's views to PerfepermineAty's @BindView fields and clears them again. The
 * constructor, reached through ButterKnife.bind, looks up each id in source and assigns the view
 * to the matching field, and unbind sets the same fourteen fields back to null. Each id and type
 * here must agree with the annotations and with the layout.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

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

public class PerfepermineAty_ViewBinding<T extends PerfepermineAty> implements Unbinder {
  /**
   * Held until unbind sets it to null, which marks the binding as spent.
   */
  protected T target;

  @UiThread
  public PerfepermineAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or has another view type,
    // naming the field in the quoted text. A layout change therefore fails at bind time instead of
    // leaving a null field.
    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.base_top_left_btn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basetitle = null;
    target.base_top_left_btn = null;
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

    // Clearing the reference is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
