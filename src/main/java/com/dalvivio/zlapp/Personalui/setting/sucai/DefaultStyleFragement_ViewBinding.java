/*
 * Binds DefaultStyleFragement's recyclerView field to the view with id recyclerView in the given
 * layout and clears it on unbind. A second unbind throws IllegalStateException, which the
 * fragment's onDestroyView catches and ignores.
 */
package com.dalvivio.zlapp.Personalui.setting.sucai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class DefaultStyleFragement_ViewBinding<T extends DefaultStyleFragement> implements Unbinder {
  protected T target;

  @UiThread
  public DefaultStyleFragement_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}
