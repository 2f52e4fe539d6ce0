/*
 * Fills PicFragement.ViewHolder's title text and CustomListview fields with views found by id
 * under the given row view, and nulls them again on unbind. findRequiredViewAsType throws when an
 * id is absent or the view has another type, naming the field; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class PicFragement$ViewHolder_ViewBinding<T extends PicFragement.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PicFragement$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitme = Utils.findRequiredViewAsType(source, R.id.tv_titme, "field 'tvTitme'", TextView.class);
    target.customlist = Utils.findRequiredViewAsType(source, R.id.customlist, "field 'customlist'", CustomListview.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitme = null;
    target.customlist = null;

    this.target = null;
  }
}
