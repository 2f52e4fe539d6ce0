/*
 * Binds and releases the two views of a ZlhQfLsAty.ViewHolder row. The constructor fills tvTitme
 * and customlist from the row view by id and throws if either is missing or has the wrong type.
 * unbind nulls both fields and the target, and throws if it is called a second time.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class ZlhQfLsAty$ViewHolder_ViewBinding<T extends ZlhQfLsAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZlhQfLsAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitme = Utils.findRequiredViewAsType(source, R.id.tv_titme, "field 'tvTitme'", TextView.class);
    target.customlist = Utils.findRequiredViewAsType(source, R.id.customlist, "field 'customlist'", CustomListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitme = null;
    target.customlist = null;

    this.target = null;
  }
}
