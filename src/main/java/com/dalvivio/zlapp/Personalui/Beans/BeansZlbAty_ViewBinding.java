/*
 * Connects six views of a BeansZlbAty to its fields and later disconnects them. The constructor
 * looks up each id in the source view and writes the cast result into the target. unbind nulls the
 * same fields and the held target, so it can succeed only once per binding.
 */
package com.dalvivio.zlapp.Personalui.Beans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class BeansZlbAty_ViewBinding<T extends BeansZlbAty> implements Unbinder {
  protected T target;

  @UiThread
  public BeansZlbAty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that message.
    target.llBackBlue = Utils.findRequiredViewAsType(source, R.id.ll_back_blue, "field 'llBackBlue'", LinearLayout.class);
    target.tvTitleBlue = Utils.findRequiredViewAsType(source, R.id.tv_title_blue, "field 'tvTitleBlue'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    target.ivMenuCharge = Utils.findRequiredViewAsType(source, R.id.iv_menu_charge, "field 'ivMenuCharge'", LinearLayout.class);
    target.numtext = Utils.findRequiredViewAsType(source, R.id.num, "field 'numtext'", TextView.class);
    target.btnChargeCharge = Utils.findRequiredViewAsType(source, R.id.btn_charge_charge, "field 'btnChargeCharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here with an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBackBlue = null;
    target.tvTitleBlue = null;
    target.baserightImg = null;
    target.ivMenuCharge = null;
    target.numtext = null;
    target.btnChargeCharge = null;

    this.target = null;
  }
}
