/*
 * Binds the three row views of a TgggtjActivity.ViewHolder to fields on that holder: tvTime,
 * tvDetail and lltBg. unbind() nulls the same three fields and clears the target. A second
 * unbind() throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgggtjActivity$ViewHolder_ViewBinding<T extends TgggtjActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TgggtjActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups search only within the row view passed as source, so ids that repeat across rows
    // resolve to this row's own views.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.lltBg = Utils.findRequiredViewAsType(source, R.id.llt_bg, "field 'lltBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvDetail = null;
    target.lltBg = null;

    this.target = null;
  }
}
