/*
 * Finds the six title-bar and list views of the material-creation screen in the source view,
 * assigns them to the target's fields, and nulls them all on unbind. Unbind can be called only
 * once per binding.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlhcreatNscAty_ViewBinding<T extends ZlhcreatNscAty> implements Unbinder {
  protected T target;

  /**
   * A missing id, or a view of a different type, makes the lookup throw with the field named in
   * the message.
   */
  @UiThread
  public ZlhcreatNscAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.line = null;
    target.baseTitle = null;
    target.listView = null;
    target.baseTopText2 = null;

    // Clearing the reference is what the null check above relies on.
    this.target = null;
  }
}
