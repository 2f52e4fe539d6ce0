/*
 * Generated ButterKnife binder for the pager's ViewHolder: the constructor copies twelve views out
 * of an inflated page into the holder's fields, and unbind clears them again. Each lookup goes
 * through Utils.findRequiredViewAsType, which finds the view by id under source and casts it to
 * the given class, throwing if the id is missing; the quoted field name is only used in that error
 * message. The binder keeps the holder in target between the two calls, and unbind may run only
 * once.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class JUltraPagerAdapter$ViewHolder_ViewBinding<T extends JUltraPagerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JUltraPagerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookups run in field order, so if one id is absent from the inflated layout the
    // constructor throws before the later fields are set.
    target.imgGuanggao = Utils.findRequiredViewAsType(source, R.id.img_guanggao, "field 'imgGuanggao'", ImageView.class);
    target.tvNameOfJobResume = Utils.findRequiredViewAsType(source, R.id.tv_name_of_job_resume, "field 'tvNameOfJobResume'", TextView.class);
    target.tvArrangeOfPayResume = Utils.findRequiredViewAsType(source, R.id.tv_arrange_of_pay_resume, "field 'tvArrangeOfPayResume'", TextView.class);
    target.tvExpResume = Utils.findRequiredViewAsType(source, R.id.tv_exp_resume, "field 'tvExpResume'", TextView.class);
    target.tvEduResume = Utils.findRequiredViewAsType(source, R.id.tv_edu_resume, "field 'tvEduResume'", TextView.class);
    target.tvLocationResume = Utils.findRequiredViewAsType(source, R.id.tv_location_resume, "field 'tvLocationResume'", TextView.class);
    target.tvLocationResume1 = Utils.findRequiredViewAsType(source, R.id.tv_location_resume1, "field 'tvLocationResume1'", TextView.class);
    target.lltext1 = Utils.findRequiredViewAsType(source, R.id.lltext1, "field 'lltext1'", LinearLayout.class);
    target.countLlt = Utils.findRequiredViewAsType(source, R.id.count_llt, "field 'countLlt'", LinearLayout.class);
    target.ivHeadimgResume = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume, "field 'ivHeadimgResume'", ImageView.class);
    target.tvNameResume = Utils.findRequiredViewAsType(source, R.id.tv_name_resume, "field 'tvNameResume'", TextView.class);
    target.tvDutyResume = Utils.findRequiredViewAsType(source, R.id.tv_duty_resume, "field 'tvDutyResume'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGuanggao = null;
    target.tvNameOfJobResume = null;
    target.tvArrangeOfPayResume = null;
    target.tvExpResume = null;
    target.tvEduResume = null;
    target.tvLocationResume = null;
    target.tvLocationResume1 = null;
    target.lltext1 = null;
    target.countLlt = null;
    target.ivHeadimgResume = null;
    target.tvNameResume = null;
    target.tvDutyResume = null;

    // Dropping the reference releases the holder and marks this binder as used.
    this.target = null;
  }
}
