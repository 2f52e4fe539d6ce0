/*
 * Connects a PopuptgczWindow.ViewHolder to its views. The constructor looks up each id under the
 * source view, casts the view to the field's type and assigns it. unbind clears those fields
 * again.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class PopuptgczWindow$ViewHolder_ViewBinding<T extends PopuptgczWindow.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PopuptgczWindow$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view has a different type, so the
    // inflated layout must contain all five ids.
    target.lltClose = Utils.findRequiredViewAsType(source, R.id.llt_close, "field 'lltClose'", LinearLayout.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.lltWx = Utils.findRequiredViewAsType(source, R.id.llt_wx, "field 'lltWx'", LinearLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.lltZfb = Utils.findRequiredViewAsType(source, R.id.llt_zfb, "field 'lltZfb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call finds nothing to clear and throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lltClose = null;
    target.ivWx = null;
    target.lltWx = null;
    target.ivZfb = null;
    target.lltZfb = null;

    this.target = null;
  }
}
