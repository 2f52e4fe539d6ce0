/*
 * Binds the flower shop screen's list and its three header views into a FlowerStoreActivity, and
 * clears them again. The constructor finds each view by id under the given root view and stores it
 * in the matching field. unbind nulls those fields and then target, so a second unbind throws
 * IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class FlowerStoreActivity_ViewBinding<T extends FlowerStoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlowerStoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or the view is of another class. The
    // quoted field name appears in that error.
    target.listFlower = Utils.findRequiredViewAsType(source, R.id.list_flower, "field 'listFlower'", ListView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'ivTopBack'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'tvTopRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listFlower = null;
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;

    // Dropping target marks this binding as used, which the null check above relies on.
    this.target = null;
  }
}
