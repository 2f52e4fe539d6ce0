/*
 * Binds ScannImageActivity's activityScannImage field to the RelativeLayout with id
 * activity_scann_image under source, and nulls it again on unbind. findRequiredViewAsType throws
 * if that view is missing or is of the wrong type.
 */
package com.dalvivio.zlapp.Personalui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ScannImageActivity_ViewBinding<T extends ScannImageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScannImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.activityScannImage = Utils.findRequiredViewAsType(source, R.id.activity_scann_image, "field 'activityScannImage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityScannImage = null;

    this.target = null;
  }
}
