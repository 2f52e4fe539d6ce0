/*
 * Connects NameActivity's view fields to the views in its layout and later releases them. The
 * constructor looks up each of the six ids in source with findRequiredViewAsType, which fails if a
 * view is absent or of another type, and assigns it to target. unbind sets those fields and the
 * target reference back to null.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class NameActivity_ViewBinding<T extends NameActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public NameActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.name_name = Utils.findRequiredViewAsType(source, R.id.name_name, "field 'name_name'", AppCompatEditText.class);
    target.basetitle2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'basetitle2'", TextView.class);
    target.name_length = Utils.findRequiredViewAsType(source, R.id.name_length, "field 'name_length'", TextView.class);
    target.name_msg = Utils.findRequiredViewAsType(source, R.id.name_msg, "field 'name_msg'", TextView.class);
    target.ivDelModifytel = Utils.findRequiredViewAsType(source, R.id.iv_del_modifytel, "field 'ivDelModifytel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basetitle = null;
    target.name_name = null;
    target.basetitle2 = null;
    target.name_length = null;
    target.name_msg = null;
    target.ivDelModifytel = null;

    // Dropping the target reference lets the activity be collected once the binding is released.
    this.target = null;
  }
}
