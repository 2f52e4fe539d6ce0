/*
 * Copies four views of one grid cell from a root view into a ViewHolder's fields, with one lookup
 * per field by resource id, and unbind clears them again. The constructor must run before unbind.
 * A second unbind throws because the stored target is already null.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlhGlAty$ViewHolder_ViewBinding<T extends ZlhGlAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ZlhGlAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another class.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.itemLlt = Utils.findRequiredViewAsType(source, R.id.item_llt, "field 'itemLlt'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;
    target.text = null;
    target.num = null;
    target.itemLlt = null;

    this.target = null;
  }
}
