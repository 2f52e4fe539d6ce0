/*
 * Finds each required widget of a WorkAty layout by id, casts it to its declared type and stores
 * it in the matching field of the target. unbind later sets every one of those fields back to
 * null. The constructor needs the layout already in place under source. unbind may run only once:
 * a second call finds target cleared and throws.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Generic over WorkAty subtypes, so the same binding fills fields that a subclass inherits.
 */
public class WorkAty_ViewBinding<T extends WorkAty> implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public WorkAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and puts the quoted field description in the message. A layout change that
    // drops or retypes a view therefore fails here at bind time rather than at first use.
    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.basetitle2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'basetitle2'", TextView.class);
    target.base_top_left_btn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'base_top_left_btn'", LinearLayout.class);
    target.workCorporate = Utils.findRequiredViewAsType(source, R.id.work_corporate, "field 'workCorporate'", TextView.class);
    target.workCorporateLlt = Utils.findRequiredViewAsType(source, R.id.work_corporate_llt, "field 'workCorporateLlt'", LinearLayout.class);
    target.workEducation = Utils.findRequiredViewAsType(source, R.id.work_education, "field 'workEducation'", TextView.class);
    target.workEducationLlt = Utils.findRequiredViewAsType(source, R.id.work_education_llt, "field 'workEducationLlt'", LinearLayout.class);
    target.workYearnow = Utils.findRequiredViewAsType(source, R.id.work_yearnow, "field 'workYearnow'", TextView.class);
    target.workYear = Utils.findRequiredViewAsType(source, R.id.work_year, "field 'workYear'", TextView.class);
    target.workYearLlt = Utils.findRequiredViewAsType(source, R.id.work_year_llt, "field 'workYearLlt'", LinearLayout.class);
    target.workNotelenth = Utils.findRequiredViewAsType(source, R.id.work_notelenth, "field 'workNotelenth'", TextView.class);
    // workNote is the only view bound as an EditText; the other text fields are TextViews.
    target.workNote = Utils.findRequiredViewAsType(source, R.id.work_note, "field 'workNote'", EditText.class);
    target.workNoteLlt = Utils.findRequiredViewAsType(source, R.id.work_note_llt, "field 'workNoteLlt'", LinearLayout.class);
    target.workLook = Utils.findRequiredViewAsType(source, R.id.work_look, "field 'workLook'", TextView.class);
    // The layout must supply an AppCompatImageView or a subclass of it for this id, or the cast
    // check above fails.
    target.workWork2Img = Utils.findRequiredViewAsType(source, R.id.work_work2_img, "field 'workWork2Img'", AppCompatImageView.class);
    target.workWork2Name = Utils.findRequiredViewAsType(source, R.id.work_work2_name, "field 'workWork2Name'", TextView.class);
    target.workWork2Huan = Utils.findRequiredViewAsType(source, R.id.work_work2_huan, "field 'workWork2Huan'", TextView.class);
    target.workWork2Msg = Utils.findRequiredViewAsType(source, R.id.work_work2_msg, "field 'workWork2Msg'", TextView.class);
    target.workWork2Llt = Utils.findRequiredViewAsType(source, R.id.work_work2_llt, "field 'workWork2Llt'", LinearLayout.class);
    target.workNext = Utils.findRequiredViewAsType(source, R.id.work_next, "field 'workNext'", TextView.class);
    target.workYearText = Utils.findRequiredViewAsType(source, R.id.work_year_text, "field 'workYearText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared through it before this.target itself is reset
    // at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field drops the target's references to the views, and any use of a field
    // after unbind fails with a NullPointerException.
    target.basetitle = null;
    target.basetitle2 = null;
    target.base_top_left_btn = null;
    target.workCorporate = null;
    target.workCorporateLlt = null;
    target.workEducation = null;
    target.workEducationLlt = null;
    target.workYearnow = null;
    target.workYear = null;
    target.workYearLlt = null;
    target.workNotelenth = null;
    target.workNote = null;
    target.workNoteLlt = null;
    target.workLook = null;
    target.workWork2Img = null;
    target.workWork2Name = null;
    target.workWork2Huan = null;
    target.workWork2Msg = null;
    target.workWork2Llt = null;
    target.workNext = null;
    target.workYearText = null;

    this.target = null;
  }
}
