/*
 * Binds the four title-bar and list views of a ZlhPtListAty to that activity's fields when
 * constructed from its root view, and clears them again in unbind. Each lookup fails fast if the
 * id is missing from the layout or holds a different view type, so the layout must keep all four
 * ids.
 */
package com.dalvivio.zlapp.Personalui.zlh.creat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlhPtListAty_ViewBinding<T extends ZlhPtListAty> implements Unbinder {
  protected T target;

  @UiThread
  public ZlhPtListAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.line = null;
    target.listview = null;

    this.target = null;
  }
}
