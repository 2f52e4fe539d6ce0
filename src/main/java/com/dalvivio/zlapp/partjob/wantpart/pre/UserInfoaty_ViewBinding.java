/*
 * Connects each view field of UserInfoaty to its view in a source view by resource id, and clears
 * those fields again on unbind. Binding happens once in the constructor; unbind must be called
 * only once, since a second call throws.
 */
package com.dalvivio.zlapp.partjob.wantpart.pre;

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
 * Keeps a reference to the target activity until unbind, which then sets it to null.
 */
public class UserInfoaty_ViewBinding<T extends UserInfoaty> implements Unbinder {
  protected T target;

  @UiThread
  public UserInfoaty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error message.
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
    target.twoShengao = Utils.findRequiredViewAsType(source, R.id.two_shengao, "field 'twoShengao'", TextView.class);
    target.twoShengaoLlt = Utils.findRequiredViewAsType(source, R.id.two_shengao_llt, "field 'twoShengaoLlt'", LinearLayout.class);
    target.twoEdu = Utils.findRequiredViewAsType(source, R.id.two_edu, "field 'twoEdu'", TextView.class);
    target.twoEduLlt = Utils.findRequiredViewAsType(source, R.id.two_edu_llt, "field 'twoEduLlt'", LinearLayout.class);
    target.twoParttime = Utils.findRequiredViewAsType(source, R.id.two_parttime, "field 'twoParttime'", TextView.class);
    target.twoParttimeLlt = Utils.findRequiredViewAsType(source, R.id.two_parttime_llt, "field 'twoParttimeLlt'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding views after unbinding.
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
    target.twoShengao = null;
    target.twoShengaoLlt = null;
    target.twoEdu = null;
    target.twoEduLlt = null;
    target.twoParttime = null;
    target.twoParttimeLlt = null;
    target.baseTopText2 = null;

    // Clearing target is what makes any later unbind call throw.
    this.target = null;
  }
}
