/*
 * Binds the title, subtitle and title container of one TgtfdqAty row from that row's inflated
 * view, and clears them on unbind. Each lookup fails if the row layout lacks the id or the view
 * has another type. After unbind the target is null, so a further unbind throws
 * IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgtfdqAty$ViewHolder_ViewBinding<T extends TgtfdqAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TgtfdqAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.lltGgtitle = Utils.findRequiredViewAsType(source, R.id.llt_ggtitle, "field 'lltGgtitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.lltGgtitle = null;

    this.target = null;
  }
}
