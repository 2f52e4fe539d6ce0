/*
 * Binds the three TextView fields of a row holder to views found by id in one inflated row, and
 * clears them again on unbind. The constructor fills the fields. unbind nulls the stored target
 * before clearing, so a second call throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class DefaultxxFragementh$ViewHolder_ViewBinding<T extends DefaultxxFragementh.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DefaultxxFragementh$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the row lacks one of these ids or its view is not a TextView,
    // the constructor throws instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum'", TextView.class);
    target.tvWai = Utils.findRequiredViewAsType(source, R.id.tv_wai1, "field 'tvWai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNum = null;
    target.tvWai = null;
  }
}
