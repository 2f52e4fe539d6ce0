/*
 * ButterKnife binding for the list row holder in TgzslxActivity, filling the title and subtitle
 * TextViews from one inflated row.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgzslxActivity$ViewHolder_ViewBinding<T extends TgzslxActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TgzslxActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The row layout must contain both ids; a missing one throws while the holder is being built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubtitle = null;

    this.target = null;
  }
}
