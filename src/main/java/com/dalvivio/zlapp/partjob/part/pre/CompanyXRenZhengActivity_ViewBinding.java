/*
 * Binds the view fields of CompanyXRenZhengActivity to views in the inflated layout and clears
 * them again. The constructor looks up each id under source with ButterKnife's Utils, which fails
 * when a view is absent or of another type. unbind nulls every field so the activity no longer
 * holds its views.
 */
package com.dalvivio.zlapp.partjob.part.pre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyXRenZhengActivity_ViewBinding<T extends CompanyXRenZhengActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyXRenZhengActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can later clear the same fields it filled here.
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.imgLicence = Utils.findRequiredViewAsType(source, R.id.img_licence, "field 'imgLicence'", ImageView.class);
    target.imgLicenceLlt = Utils.findRequiredViewAsType(source, R.id.img_licence_llt, "field 'imgLicenceLlt'", LinearLayout.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.imgCardLlt = Utils.findRequiredViewAsType(source, R.id.img_card_llt, "field 'imgCardLlt'", LinearLayout.class);
    target.activityCompanyRenZheng = Utils.findRequiredViewAsType(source, R.id.activity_company_ren_zheng, "field 'activityCompanyRenZheng'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.loginOk = Utils.findRequiredViewAsType(source, R.id.login_ok, "field 'loginOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind call meets the null
    // check and throws instead of clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.imgLicence = null;
    target.imgLicenceLlt = null;
    target.imgCard = null;
    target.imgCardLlt = null;
    target.activityCompanyRenZheng = null;
    target.baseTopText2 = null;
    target.loginOk = null;
  }
}
