/*
 * Connects the fragment's annotated fields to views in the inflated layout and clears them again.
 * The constructor looks up both views, and findRequiredViewAsType throws if either is missing or
 * of the wrong type. unbind nulls the fields and drops the target, so a second unbind throws.
 */
package com.dalvivio.zlapp.Personalui.allcircle.wenzhang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class WzDefaultFragement_ViewBinding<T extends WzDefaultFragement> implements Unbinder {
  protected T target;

  @UiThread
  public WzDefaultFragement_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SuperRecyclerView.class);
    target.ivFload = Utils.findRequiredViewAsType(source, R.id.iv_fload, "field 'ivFload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here; the fragment's onDestroyView catches and ignores such
    // exceptions.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.ivFload = null;

    // Dropping the target both releases the fragment and marks this binding as used.
    this.target = null;
  }
}
