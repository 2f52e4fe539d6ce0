/*
 * Binds the nine view fields of a CompanyRenZhengActivity from a root view and releases them. The
 * constructor looks each id up and stores the view on the target, cast to the stated class. unbind
 * forgets the target and nulls every field it set, so the activity no longer holds its views.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyRenZhengActivity_ViewBinding<T extends CompanyRenZhengActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRenZhengActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each call fails at once if the layout lacks the id or the view has another class, naming the
    // field. A layout mismatch therefore shows up at bind time.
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
    // Guards against a second unbind: once target is null, a repeat call throws instead of
    // returning quietly.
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
