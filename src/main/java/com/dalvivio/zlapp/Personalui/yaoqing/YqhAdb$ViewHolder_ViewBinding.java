/*
 * Fills the four views of one row of YqhAdb's nested list into a YqhAdb.ViewHolder and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, so the row layout must contain
 * all four ids with the expected types.
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class YqhAdb$ViewHolder_ViewBinding<T extends YqhAdb.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YqhAdb$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitleExchange = Utils.findRequiredViewAsType(source, R.id.tv_title_exchange, "field 'tvTitleExchange'", TextView.class);
    target.tvTimeExchange = Utils.findRequiredViewAsType(source, R.id.tv_time_exchange, "field 'tvTimeExchange'", TextView.class);
    target.tvSpentExchange = Utils.findRequiredViewAsType(source, R.id.tv_spent_exchange, "field 'tvSpentExchange'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleExchange = null;
    target.tvTimeExchange = null;
    target.tvSpentExchange = null;
    target.image = null;

    this.target = null;
  }
}
