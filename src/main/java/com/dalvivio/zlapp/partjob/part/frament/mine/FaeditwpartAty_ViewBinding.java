/*
 * Wires an activity's view fields to the views of a layout and later releases them. The
 * constructor looks up each view by resource id inside the given source view, checks its type, and
 * stores it directly in a field of the target. unbind sets those same fields back to null and
 * drops the target. Construction needs a source whose hierarchy already holds every id below.
 * unbind may run at most once afterwards, since a second call throws.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * The bound is FaeditwpartAty, so the same binder also serves its subclasses. The assignments
 * below compile only if the target's bound fields are not private, because they are written
 * directly from this package.
 */
public class FaeditwpartAty_ViewBinding<T extends FaeditwpartAty> implements Unbinder {
  /**
   * This is the bound object. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public FaeditwpartAty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from source, or the view is not of the named
    // class, the call throws, and the quoted field name appears in the message. A failure partway
    // through leaves the fields assigned before it still set.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.tvFaYx = Utils.findRequiredViewAsType(source, R.id.tv_fa_yx, "field 'tvFaYx'", TextView.class);
    target.llFaYx = Utils.findRequiredViewAsType(source, R.id.ll_fa_yx, "field 'llFaYx'", LinearLayout.class);
    target.tvFaAds = Utils.findRequiredViewAsType(source, R.id.tv_fa_ads, "field 'tvFaAds'", TextView.class);
    target.llFaAds = Utils.findRequiredViewAsType(source, R.id.ll_fa_ads, "field 'llFaAds'", LinearLayout.class);
    target.tvFaTime = Utils.findRequiredViewAsType(source, R.id.tv_fa_time, "field 'tvFaTime'", TextView.class);
    target.llFaTime = Utils.findRequiredViewAsType(source, R.id.ll_fa_time, "field 'llFaTime'", LinearLayout.class);
    target.tvFaTitle = Utils.findRequiredViewAsType(source, R.id.tv_fa_title, "field 'tvFaTitle'", TextView.class);
    target.llFaTitle = Utils.findRequiredViewAsType(source, R.id.ll_fa_title, "field 'llFaTitle'", LinearLayout.class);
    // The three buttons and their group are bound as separate fields. Nothing here sets checked
    // state or listeners.
    target.twoGroup1 = Utils.findRequiredViewAsType(source, R.id.two_group1, "field 'twoGroup1'", AppCompatRadioButton.class);
    target.twoGroup2 = Utils.findRequiredViewAsType(source, R.id.two_group2, "field 'twoGroup2'", AppCompatRadioButton.class);
    target.twoGroup3 = Utils.findRequiredViewAsType(source, R.id.two_group3, "field 'twoGroup3'", AppCompatRadioButton.class);
    target.twoGroup = Utils.findRequiredViewAsType(source, R.id.two_group, "field 'twoGroup'", RadioGroup.class);
    target.llFaSex = Utils.findRequiredViewAsType(source, R.id.ll_fa_sex, "field 'llFaSex'", LinearLayout.class);
    target.tvFaApels = Utils.findRequiredViewAsType(source, R.id.tv_fa_apels, "field 'tvFaApels'", TextView.class);
    target.llFaPels = Utils.findRequiredViewAsType(source, R.id.ll_fa_pels, "field 'llFaPels'", LinearLayout.class);
    target.tvFaMoney = Utils.findRequiredViewAsType(source, R.id.tv_fa_money, "field 'tvFaMoney'", TextView.class);
    target.llFaMoney = Utils.findRequiredViewAsType(source, R.id.ll_fa_money, "field 'llFaMoney'", LinearLayout.class);
    target.tvFaJobtime = Utils.findRequiredViewAsType(source, R.id.tv_fa_jobtime, "field 'tvFaJobtime'", TextView.class);
    target.llFaJobtime = Utils.findRequiredViewAsType(source, R.id.ll_fa_jobtime, "field 'llFaJobtime'", LinearLayout.class);
    target.tvFaYaoqiu = Utils.findRequiredViewAsType(source, R.id.tv_fa_yaoqiu, "field 'tvFaYaoqiu'", TextView.class);
    target.llFaYaoqiu = Utils.findRequiredViewAsType(source, R.id.ll_fa_yaoqiu, "field 'llFaYaoqiu'", LinearLayout.class);
    target.tvFaDetail = Utils.findRequiredViewAsType(source, R.id.tv_fa_detail, "field 'tvFaDetail'", TextView.class);
    target.llFaDetail = Utils.findRequiredViewAsType(source, R.id.ll_fa_detail, "field 'llFaDetail'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.btnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'btnRelease'", TextView.class);
    target.activityEducation = Utils.findRequiredViewAsType(source, R.id.activity_education, "field 'activityEducation'", LinearLayout.class);
    target.edFaApels = Utils.findRequiredViewAsType(source, R.id.ed_fa_apels, "field 'edFaApels'", EditText.class);
    target.edFaMoney = Utils.findRequiredViewAsType(source, R.id.ed_fa_money, "field 'edFaMoney'", EditText.class);
  }

  /**
   * Subclasses that override this must call this version so that these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guards against a second unbind, or any call after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the target from keeping the views reachable through these
    // references after unbinding. This list mirrors the constructor field by field, so a field
    // added there needs a matching line here.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.tvFaYx = null;
    target.llFaYx = null;
    target.tvFaAds = null;
    target.llFaAds = null;
    target.tvFaTime = null;
    target.llFaTime = null;
    target.tvFaTitle = null;
    target.llFaTitle = null;
    target.twoGroup1 = null;
    target.twoGroup2 = null;
    target.twoGroup3 = null;
    target.twoGroup = null;
    target.llFaSex = null;
    target.tvFaApels = null;
    target.llFaPels = null;
    target.tvFaMoney = null;
    target.llFaMoney = null;
    target.tvFaJobtime = null;
    target.llFaJobtime = null;
    target.tvFaYaoqiu = null;
    target.llFaYaoqiu = null;
    target.tvFaDetail = null;
    target.llFaDetail = null;
    target.img = null;
    target.btnRelease = null;
    target.activityEducation = null;
    target.edFaApels = null;
    target.edFaMoney = null;

    // This is cleared last so that the guard above fails on any later call.
    this.target = null;
  }
}
