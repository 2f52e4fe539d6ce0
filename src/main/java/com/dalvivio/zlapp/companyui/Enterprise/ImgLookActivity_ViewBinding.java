/*
 * Connects the views of an ImgLookActivity to its fields and clears them again: the constructor
 * looks up four views by id in the given root and stores them on the target, and unbind nulls
 * those same fields and then its own target reference, so a second unbind throws.
 */
package com.dalvivio.zlapp.companyui.Enterprise;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.picView.FixMultiViewPager;

public class ImgLookActivity_ViewBinding<T extends ImgLookActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImgLookActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_img, "field 'vpImg'", FixMultiViewPager.class);
    target.llBackBlue = Utils.findRequiredViewAsType(source, R.id.ll_back_blue, "field 'llBackBlue'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    // The page-counter field is filled from the base_top_text1 title view, not from a view with an
    // id of its own.
    target.tvNumImg = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'tvNumImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpImg = null;
    target.llBackBlue = null;
    target.baseTopText2 = null;
    target.tvNumImg = null;

    this.target = null;
  }
}
