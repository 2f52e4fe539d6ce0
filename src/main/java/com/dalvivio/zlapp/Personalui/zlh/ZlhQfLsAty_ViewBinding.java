/*
 * Connects ZlhQfLsAty's title-bar views and its ListView to the activity's fields by id, checking
 * each view's type, and clears them again in unbind. A missing id or a view of the wrong class
 * makes the constructor throw. A second unbind call throws because the target is already null.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlhQfLsAty_ViewBinding<T extends ZlhQfLsAty> implements Unbinder {
  protected T target;

  @UiThread
  public ZlhQfLsAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    // listview must really be a ListView, since the activity sets an adapter on it straight after
    // binding.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.line = null;
    target.listview = null;

    this.target = null;
  }
}
