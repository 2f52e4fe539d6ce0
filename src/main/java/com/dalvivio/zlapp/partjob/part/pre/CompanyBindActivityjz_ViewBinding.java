/*
 * Connects the activity's @BindView fields to views found under a given root and clears them again
 * on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which requires
 * the view to exist and have the stated class; the quoted field name is used in the error message
 * when it does not. unbind can run only once, because it clears target and a second call throws.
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

public class CompanyBindActivityjz_ViewBinding<T extends CompanyBindActivityjz> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyBindActivityjz_ViewBinding(T target, View source) {
    this.target = target;

    // The field order matches the @BindView declarations, and every field is assigned before the
    // activity's initViews uses them.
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
    T target = this.target;
    // Guards against a double unbind: the first call sets target to null, so a second call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, every bound field is null, so the activity must not touch these views
    // after unbind.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.imgLicence = null;
    target.imgLicenceLlt = null;
    target.imgCard = null;
    target.imgCardLlt = null;
    target.activityCompanyRenZheng = null;
    target.baseTopText2 = null;
    target.loginOk = null;

    // Dropping the reference means this binding no longer keeps the activity alive.
    this.target = null;
  }
}
