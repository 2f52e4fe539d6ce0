/*
 * Fills the seven view fields of YqrAdb.ViewHolder from the row view source, looking each up by
 * id. It clears the same fields on unbind. The ids match the @BindView annotations on ViewHolder,
 * which binds itself in its constructor with ButterKnife.bind(this, view).
 */
package com.dalvivio.zlapp.Personalui.yaoqing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * The type parameter ties the binding to YqrAdb.ViewHolder or a subclass, so fields are assigned
 * without casts.
 */
public class YqrAdb$ViewHolder_ViewBinding<T extends YqrAdb.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public YqrAdb$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitleExchange = Utils.findRequiredViewAsType(source, R.id.tv_title_exchange, "field 'tvTitleExchange'", TextView.class);
    target.tvTimeExchange = Utils.findRequiredViewAsType(source, R.id.tv_time_exchange, "field 'tvTimeExchange'", TextView.class);
    target.tvSpentExchange = Utils.findRequiredViewAsType(source, R.id.tv_spent_exchange, "field 'tvSpentExchange'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_yuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tv_yuanyin'", TextView.class);
    target.llt_yuanyin = Utils.findRequiredViewAsType(source, R.id.llt_yuanyin, "field 'llt_yuanyin'", LinearLayout.class);
    target.tv_deatil = Utils.findRequiredViewAsType(source, R.id.tv_deatil, "field 'tv_deatil'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitleExchange = null;
    target.tvTimeExchange = null;
    target.tvSpentExchange = null;
    target.image = null;
    target.tv_yuanyin = null;
    target.llt_yuanyin = null;
    target.tv_deatil = null;

    this.target = null;
  }
}
