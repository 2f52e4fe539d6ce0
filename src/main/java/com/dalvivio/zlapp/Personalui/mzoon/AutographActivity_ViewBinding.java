/*
 * Looks up the eight AutographActivity views by id in the constructor and clears the same fields
 * on unbind.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class AutographActivity_ViewBinding<T extends AutographActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AutographActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails during construction if the id is missing or the view has another type; the
    // quoted field name is put into that error message.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etQian = Utils.findRequiredViewAsType(source, R.id.et_qian, "field 'etQian'", EditText.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind can run once: it nulls this.target at the end, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.tvNum = null;
    target.etQian = null;
    target.imgAvatar = null;
    target.tvPhone = null;
    target.tvRefresh = null;
    target.tvQianming = null;

    this.target = null;
  }
}
