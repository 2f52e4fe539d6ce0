/*
 * Binds the title and status TextViews of a TgzwlbDetailaty row holder to views found in that row,
 * and sets both fields back to null on unbind.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgzwlbDetailaty$ViewHolder_ViewBinding<T extends TgzwlbDetailaty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TgzwlbDetailaty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the row layout lacks tv_title or tv_status, or
    // holds another view type under that id.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works only once: the last line nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvStatus = null;

    this.target = null;
  }
}
