/*
 * Binds and releases the ten views of TgzjmbActivity: the title bar, the two picture rows with
 * their ImageViews, the description row and its text, and the next button. The constructor looks
 * up each id under source and casts it with findRequiredViewAsType, which fails when a view is
 * missing or of another type. unbind nulls every field and then its own target.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgzjmbActivity_ViewBinding<T extends TgzjmbActivity> implements Unbinder {
  /**
   * Set to null by unbind; it is used to detect a repeated call.
   */
  protected T target;

  @UiThread
  public TgzjmbActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.ivMbtp = Utils.findRequiredViewAsType(source, R.id.iv_mbtp, "field 'ivMbtp'", ImageView.class);
    target.lltMbtp = Utils.findRequiredViewAsType(source, R.id.llt_mbtp, "field 'lltMbtp'", LinearLayout.class);
    target.tvGgms = Utils.findRequiredViewAsType(source, R.id.tv_ggms, "field 'tvGgms'", TextView.class);
    target.lltGgms = Utils.findRequiredViewAsType(source, R.id.llt_ggms, "field 'lltGgms'", LinearLayout.class);
    target.ivBctp = Utils.findRequiredViewAsType(source, R.id.iv_bctp, "field 'ivBctp'", ImageView.class);
    target.lltBctp = Utils.findRequiredViewAsType(source, R.id.llt_bctp, "field 'lltBctp'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.ivMbtp = null;
    target.lltMbtp = null;
    target.tvGgms = null;
    target.lltGgms = null;
    target.ivBctp = null;
    target.lltBctp = null;
    target.tvNext = null;

    // Releasing target removes the binding's hold on the activity.
    this.target = null;
  }
}
