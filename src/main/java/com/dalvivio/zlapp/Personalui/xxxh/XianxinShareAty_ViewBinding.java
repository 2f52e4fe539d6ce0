/*
 * Copies five views out of an inflated layout into the matching fields of a XianxinShareAty and
 * later clears them. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws if a view is missing or has the wrong type. unbind nulls those fields and then drops its
 * own target reference.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class XianxinShareAty_ViewBinding<T extends XianxinShareAty> implements Unbinder {
  protected T target;

  @UiThread
  public XianxinShareAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rvRecylerview = Utils.findRequiredViewAsType(source, R.id.rv_recylerview, "field 'rvRecylerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.line = null;
    target.ivImg = null;
    target.rvRecylerview = null;

    // Clearing the target last is what makes any later unbind call hit the check above.
    this.target = null;
  }
}
