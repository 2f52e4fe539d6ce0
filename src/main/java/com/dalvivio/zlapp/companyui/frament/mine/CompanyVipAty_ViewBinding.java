/*
 * Binds the seven annotated views of CompanyVipAty: the constructor finds each id under source,
 * checks its type, and stores it in the matching field, throwing if a view is absent or of another
 * type. unbind sets every field back to null and drops the target.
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

public class CompanyVipAty_ViewBinding<T extends CompanyVipAty> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyVipAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.imgLicence = Utils.findRequiredViewAsType(source, R.id.img_licence, "field 'imgLicence'", ImageView.class);
    target.imgLicenceLlt = Utils.findRequiredViewAsType(source, R.id.img_licence_llt, "field 'imgLicenceLlt'", LinearLayout.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.imgCardLlt = Utils.findRequiredViewAsType(source, R.id.img_card_llt, "field 'imgCardLlt'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.imgLicence = null;
    target.imgLicenceLlt = null;
    target.imgCard = null;
    target.imgCardLlt = null;
    target.baseTopText2 = null;

    // Clearing target here is what makes a repeat unbind fail.
    this.target = null;
  }
}
