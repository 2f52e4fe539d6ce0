/*
 * Binds the seven views TgzwlbDetailaty uses (top bar button and title, the totals, the list and
 * the more link) from its layout into its fields, and sets them back to null on unbind.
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
import com.dalvivio.zlapp.custom.CustomListview;

public class TgzwlbDetailaty_ViewBinding<T extends TgzwlbDetailaty> implements Unbinder {
  protected T target;

  @UiThread
  public TgzwlbDetailaty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks that id or holds a different view type there,
    // so the layout and the field types must change together.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.tvZxzc = Utils.findRequiredViewAsType(source, R.id.tv_zxzc, "field 'tvZxzc'", TextView.class);
    target.tvXfmoney = Utils.findRequiredViewAsType(source, R.id.tv_xfmoney, "field 'tvXfmoney'", TextView.class);
    target.tvTgjl = Utils.findRequiredViewAsType(source, R.id.tv_tgjl, "field 'tvTgjl'", TextView.class);
    target.customlist = Utils.findRequiredViewAsType(source, R.id.customlist, "field 'customlist'", CustomListview.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is cleared at the end, so calling again throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.tvZxzc = null;
    target.tvXfmoney = null;
    target.tvTgjl = null;
    target.customlist = null;
    target.tvMore = null;

    // Clearing the target also marks this binding as spent for the check above.
    this.target = null;
  }
}
