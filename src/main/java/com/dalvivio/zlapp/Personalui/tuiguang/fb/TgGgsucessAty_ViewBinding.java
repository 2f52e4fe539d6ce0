package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Binds the views of TgGgsucessAty that its @BindView fields name, and clears them again on unbind.
 */
public class TgGgsucessAty_ViewBinding<T extends TgGgsucessAty> implements Unbinder {
  protected T target;

  @UiThread
  public TgGgsucessAty_ViewBinding(T target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.tvOk = null;

    this.target = null;
  }
}
