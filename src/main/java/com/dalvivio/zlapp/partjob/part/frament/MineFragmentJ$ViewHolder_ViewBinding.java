/*
 * Fills the five view fields of a MineFragmentJ.ViewHolder from one row view and clears them
 * again. The constructor looks up each id under source and assigns it to target. unbind nulls
 * those same fields and drops target, so each binding can be unbound once.
 */
package com.dalvivio.zlapp.partjob.part.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class MineFragmentJ$ViewHolder_ViewBinding<T extends MineFragmentJ.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MineFragmentJ$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or its view is not of the given class; the
    // quoted field name goes into that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tv_classname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
    target.edit_llt = Utils.findRequiredViewAsType(source, R.id.edit_llt, "field 'edit_llt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPayMoney = null;
    target.tvPayType = null;
    target.tv_classname = null;
    target.edit_llt = null;

    this.target = null;
  }
}
