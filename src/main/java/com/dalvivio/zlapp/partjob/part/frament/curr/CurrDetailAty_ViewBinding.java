/*
 * Butter Knife view binding for CurrDetailAty. The constructor looks up each required view by id
 * inside the given source view and stores it, cast to its declared type, in the matching field of
 * the target. unbind later sets every one of those fields back to null and drops the target. The
 * two calls must run once each and in that order, because a second unbind throws.
 */
package com.dalvivio.zlapp.partjob.part.frament.curr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.NestedGrideView;

/**
 * The type parameter lets a subclass of CurrDetailAty use this same binding, since only the fields
 * declared on CurrDetailAty are touched.
 */
public class CurrDetailAty_ViewBinding<T extends CurrDetailAty> implements Unbinder {
  /**
   * Holds the bound object from construction until unbind; a null here means the bindings have
   * already been cleared.
   */
  protected T target;

  /**
   * Each lookup throws an IllegalStateException if the id is missing from source or the view is
   * not of the given class, and the quoted field name appears in that message. So the layout must
   * contain all these ids with matching view types before the target can be bound.
   */
  @UiThread
  public CurrDetailAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.lltZoon = Utils.findRequiredViewAsType(source, R.id.llt_zoon, "field 'lltZoon'", LinearLayout.class);
    target.jobquyuTv = Utils.findRequiredViewAsType(source, R.id.jobquyu_tv, "field 'jobquyuTv'", TextView.class);
    target.jobquyuLlt = Utils.findRequiredViewAsType(source, R.id.jobquyu_llt, "field 'jobquyuLlt'", LinearLayout.class);
    target.shengaoTv = Utils.findRequiredViewAsType(source, R.id.shengao_tv, "field 'shengaoTv'", TextView.class);
    target.shengaoLlt = Utils.findRequiredViewAsType(source, R.id.shengao_llt, "field 'shengaoLlt'", LinearLayout.class);
    target.jobyearTv = Utils.findRequiredViewAsType(source, R.id.jobyear_tv, "field 'jobyearTv'", TextView.class);
    target.jobyearLlt = Utils.findRequiredViewAsType(source, R.id.jobyear_llt, "field 'jobyearLlt'", LinearLayout.class);
    target.biyeTv = Utils.findRequiredViewAsType(source, R.id.biye_tv, "field 'biyeTv'", TextView.class);
    target.biyeLlt = Utils.findRequiredViewAsType(source, R.id.biye_llt, "field 'biyeLlt'", LinearLayout.class);
    target.lltStop = Utils.findRequiredViewAsType(source, R.id.llt_stop, "field 'lltStop'", LinearLayout.class);
    // This lookup casts to the app's own NestedGrideView, so the view with this id must be that
    // class or a subclass of it.
    target.listExperience = Utils.findRequiredViewAsType(source, R.id.list_experience, "field 'listExperience'", NestedGrideView.class);
    target.llExperience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'llExperience'", LinearLayout.class);
    target.jieshaoTv = Utils.findRequiredViewAsType(source, R.id.jieshao_tv, "field 'jieshaoTv'", TextView.class);
    target.jieshaoLlt = Utils.findRequiredViewAsType(source, R.id.jieshao_llt, "field 'jieshaoLlt'", LinearLayout.class);
    target.srcool = Utils.findRequiredViewAsType(source, R.id.srcool, "field 'srcool'", ScrollView.class);
    target.textCollection = Utils.findRequiredViewAsType(source, R.id.text_collection, "field 'textCollection'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.textTalking = Utils.findRequiredViewAsType(source, R.id.text_talking, "field 'textTalking'", TextView.class);
    target.llTalking = Utils.findRequiredViewAsType(source, R.id.ll_talking, "field 'llTalking'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.reLlt = Utils.findRequiredViewAsType(source, R.id.re_llt, "field 'reLlt'", RelativeLayout.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    target.sendGuanzhu = Utils.findRequiredViewAsType(source, R.id.send_guanzhu, "field 'sendGuanzhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the null check and the clearing below act on one
    // reference.
    T target = this.target;
    // Makes unbind one-shot: the first call nulls this.target at the end, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the target from holding its views after unbinding. This covers the
    // same fields, in the same order, that the constructor assigned.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopRightBtn = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.imgSex = null;
    target.lltZoon = null;
    target.jobquyuTv = null;
    target.jobquyuLlt = null;
    target.shengaoTv = null;
    target.shengaoLlt = null;
    target.jobyearTv = null;
    target.jobyearLlt = null;
    target.biyeTv = null;
    target.biyeLlt = null;
    target.lltStop = null;
    target.listExperience = null;
    target.llExperience = null;
    target.jieshaoTv = null;
    target.jieshaoLlt = null;
    target.srcool = null;
    target.textCollection = null;
    target.llCollection = null;
    target.textPhone = null;
    target.llPhone = null;
    target.textTalking = null;
    target.llTalking = null;
    target.llBottom = null;
    target.reLlt = null;
    target.classTv = null;
    target.sendGuanzhu = null;

    // Clearing the stored target is what makes the guard above reject a repeated unbind.
    this.target = null;
  }
}
