/*
 * Assigns the fragment's listView from its layout and nulls it again on unbind, which
 * TpicFragement calls from onDestroyView.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class TpicFragement_ViewBinding<T extends TpicFragement> implements Unbinder {
  protected T target;

  @UiThread
  public TpicFragement_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.listView or that view is not a SuperRecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
