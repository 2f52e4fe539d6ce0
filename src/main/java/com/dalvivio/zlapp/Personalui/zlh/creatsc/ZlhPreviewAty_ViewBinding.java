/*
 * Looks up three views of a preview screen by id and assigns them to fields of the target
 * activity, then nulls those fields on unbind. Binding happens in the constructor, and unbind can
 * succeed only once per instance.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.webview.RichEditor_pre;

public class ZlhPreviewAty_ViewBinding<T extends ZlhPreviewAty> implements Unbinder {
  protected T target;

  @UiThread
  public ZlhPreviewAty_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the quoted field name labels that
    // error.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor_pre.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEditor = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;

    // Dropping the target makes any second unbind fail the null check above.
    this.target = null;
  }
}
