/*
 * ButterKnife binding for TgzjmbylAty1. The constructor fills its five view fields from the root
 * view, and unbind sets them back to null and drops the target.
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

public class TgzjmbylAty1_ViewBinding<T extends TgzjmbylAty1> implements Unbinder {
  protected T target;

  @UiThread
  public TgzjmbylAty1_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view's class does not match the
    // requested type.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.bottomImg = Utils.findRequiredViewAsType(source, R.id.bottom_img, "field 'bottomImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so calling it twice throws rather than nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.topImg = null;
    target.tvText = null;
    target.bottomImg = null;

    this.target = null;
  }
}
