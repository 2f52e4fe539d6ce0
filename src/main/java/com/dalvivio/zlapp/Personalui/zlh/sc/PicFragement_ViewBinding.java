/*
 * Connects the fragment's listView field to the SuperRecyclerView with id listView in the inflated
 * layout, and releases it again on unbind. PicFragement obtains this binding through
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class PicFragement_ViewBinding<T extends PicFragement> implements Unbinder {
  protected T target;

  @UiThread
  public PicFragement_ViewBinding(T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;

    this.target = null;
  }
}
