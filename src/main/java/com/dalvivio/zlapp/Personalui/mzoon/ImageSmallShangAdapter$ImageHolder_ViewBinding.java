/*
 * Binds ImageSmallShangAdapter.ImageHolder's img field to the item's R.id.img view and clears it
 * on unbind; once cleared, another unbind throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ImageSmallShangAdapter$ImageHolder_ViewBinding<T extends ImageSmallShangAdapter.ImageHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ImageSmallShangAdapter$ImageHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the img id is not in the row.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    this.target = null;
  }
}
