/*
 * Binds the eight child views of one prop list row into a PropHolder and later clears them. The
 * constructor looks up each view by id under the row's root view and stores it in the matching
 * holder field. Unbind then nulls those fields and the stored target, so it can succeed only once
 * after construction.
 */
package com.dalvivio.zlapp.Personalui.prop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class PropListAdapter$PropHolder_ViewBinding<T extends PropListAdapter.PropHolder> implements Unbinder {
  /**
   * Holds the holder whose fields were filled, until unbind sets it to null.
   */
  protected T target;

  @UiThread
  public PropListAdapter$PropHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws, naming the field, when the id is
    // absent from the row layout or the view has another type.
    target.iconProp = Utils.findRequiredViewAsType(source, R.id.icon_prop, "field 'iconProp'", ImageView.class);
    target.tvPropName = Utils.findRequiredViewAsType(source, R.id.tv_prop_name, "field 'tvPropName'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.tvPropTime = Utils.findRequiredViewAsType(source, R.id.tv_prop_time, "field 'tvPropTime'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tvPropUse = Utils.findRequiredViewAsType(source, R.id.tv_prop_use, "field 'tvPropUse'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and stops here with an IllegalStateException
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconProp = null;
    target.tvPropName = null;
    target.tvExchange = null;
    target.tvPropTime = null;
    target.tvUse = null;
    target.tvPropUse = null;
    target.tvLook = null;
    target.tvFunction = null;

    // Nulling target is what the check above uses to detect cleared bindings.
    this.target = null;
  }
}
