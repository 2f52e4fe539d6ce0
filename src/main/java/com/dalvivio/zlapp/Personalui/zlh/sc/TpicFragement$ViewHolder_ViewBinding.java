/*
 * Fills the title text and CustomListview fields of TpicFragement.ViewHolder from a view, and
 * clears them again on unbind.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class TpicFragement$ViewHolder_ViewBinding<T extends TpicFragement.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TpicFragement$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or belongs to another widget type.
    target.tvTitme = Utils.findRequiredViewAsType(source, R.id.tv_titme, "field 'tvTitme'", TextView.class);
    target.customlist = Utils.findRequiredViewAsType(source, R.id.customlist, "field 'customlist'", CustomListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitme = null;
    target.customlist = null;

    this.target = null;
  }
}
