/*
 * Binds the single paging view of a GralyAdapter.ViewHolder by id from the item view and clears it
 * again on unbind; unbind on an already cleared binding throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.MzoonGralyPager;

public class GralyAdapter$ViewHolder_ViewBinding<T extends GralyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GralyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemGralyPager = Utils.findRequiredViewAsType(source, R.id.item_graly_pager, "field 'itemGralyPager'", MzoonGralyPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemGralyPager = null;

    // Nulling target makes a later unbind call hit the check above.
    this.target = null;
  }
}
