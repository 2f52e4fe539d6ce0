/*
 * Binds the fragment's listview field to the required ListView with id listview in its layout, and
 * nulls it on unbind. The target is cleared first, so a second unbind throws IllegalStateException
 * instead of running twice.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class DefaultxxFragementl_ViewBinding<T extends DefaultxxFragementl> implements Unbinder {
  protected T target;

  @UiThread
  public DefaultxxFragementl_ViewBinding(T target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
