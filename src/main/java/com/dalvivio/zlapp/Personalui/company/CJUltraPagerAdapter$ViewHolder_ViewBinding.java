/*
 * Looks up the three product-card views by id and stores them in CJUltraPagerAdapter.ViewHolder
 * fields. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears
 * those fields and the target.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CJUltraPagerAdapter$ViewHolder_ViewBinding<T extends CJUltraPagerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CJUltraPagerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.chanpinImg = Utils.findRequiredViewAsType(source, R.id.chanpin_img, "field 'chanpinImg'", ImageView.class);
    target.chanpinName = Utils.findRequiredViewAsType(source, R.id.chanpin_name, "field 'chanpinName'", TextView.class);
    target.chanpinDetail = Utils.findRequiredViewAsType(source, R.id.chanpin_detail, "field 'chanpinDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chanpinImg = null;
    target.chanpinName = null;
    target.chanpinDetail = null;

    this.target = null;
  }
}
