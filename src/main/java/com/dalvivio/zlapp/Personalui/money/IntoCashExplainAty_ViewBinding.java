/*
 * Gives IntoCashExplainAty its three ImageView fields: the constructor looks each one up by id in
 * the source view, and unbind clears them again. Only one unbind is allowed; a second call finds
 * target null and throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.money;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class IntoCashExplainAty_ViewBinding<T extends IntoCashExplainAty> implements Unbinder {
  protected T target;

  @UiThread
  public IntoCashExplainAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is missing or is not an
    // ImageView.
    target.cashBack = Utils.findRequiredViewAsType(source, R.id.cash_back, "field 'cashBack'", ImageView.class);
    target.cashImg = Utils.findRequiredViewAsType(source, R.id.cash_img, "field 'cashImg'", ImageView.class);
    target.cashNext = Utils.findRequiredViewAsType(source, R.id.cash_next, "field 'cashNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashBack = null;
    target.cashImg = null;
    target.cashNext = null;

    this.target = null;
  }
}
