/*
 * Fills the three view fields of a TgxzsdAdp.ViewHolder from one inflated row view, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor creates this binding, so each
 * row is bound once, when it is first inflated.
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

public class TgxzsdAdp$ViewHolder_ViewBinding<T extends TgxzsdAdp.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TgxzsdAdp$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.lltGgtitle = Utils.findRequiredViewAsType(source, R.id.llt_ggtitle, "field 'lltGgtitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.lltGgtitle = null;

    this.target = null;
  }
}
