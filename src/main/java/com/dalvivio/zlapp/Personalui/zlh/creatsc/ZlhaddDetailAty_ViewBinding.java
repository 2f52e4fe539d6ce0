/*
 * Looks up each of the eleven views an editor screen needs in the inflated source view, casts each
 * to its declared type and stores it straight into the target's fields, then clears them all again
 * when unbind is called. The constructor must run before the screen touches those fields, and
 * unbind may run only once per binding.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.webview.RichEditor;
import com.dalvivio.zlapp.custom.widget.MyCheckBox;

public class ZlhaddDetailAty_ViewBinding<T extends ZlhaddDetailAty> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: findRequiredViewAsType throws an exception naming the field if the id
   * is absent from source or the view has another type. A layout missing any of these ids
   * therefore stops the binding here.
   */
  @UiThread
  public ZlhaddDetailAty_ViewBinding(T target, View source) {
    this.target = target;

    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.rlvHmenu = Utils.findRequiredViewAsType(source, R.id.rlv_hmenu, "field 'rlvHmenu'", RecyclerView.class);
    target.rlvSmenu = Utils.findRequiredViewAsType(source, R.id.rlv_smenu, "field 'rlvSmenu'", RecyclerView.class);
    target.lltBottom = Utils.findRequiredViewAsType(source, R.id.llt_bottom, "field 'lltBottom'", LinearLayout.class);
    target.cbBack = Utils.findRequiredViewAsType(source, R.id.cb_back, "field 'cbBack'", MyCheckBox.class);
    target.lltBack = Utils.findRequiredViewAsType(source, R.id.llt_back, "field 'lltBack'", LinearLayout.class);
    target.cbGo = Utils.findRequiredViewAsType(source, R.id.cb_go, "field 'cbGo'", MyCheckBox.class);
    target.lltGo = Utils.findRequiredViewAsType(source, R.id.llt_go, "field 'lltGo'", LinearLayout.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditor = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.rlvHmenu = null;
    target.rlvSmenu = null;
    target.lltBottom = null;
    target.cbBack = null;
    target.lltBack = null;
    target.cbGo = null;
    target.lltGo = null;
    target.baseTopText2 = null;

    // Dropping the reference is what lets the check above catch a repeated unbind.
    this.target = null;
  }
}
