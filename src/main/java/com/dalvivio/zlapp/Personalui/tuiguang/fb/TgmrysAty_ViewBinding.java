/*
 * Binds and releases the six view fields of a TgmrysAty. The constructor resolves each required
 * view by id and expected type and throws if one is absent, and unbind nulls every field and then
 * the target.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgmrysAty_ViewBinding<T extends TgmrysAty> implements Unbinder {
  protected T target;

  @UiThread
  public TgmrysAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.tvCzmoney = Utils.findRequiredViewAsType(source, R.id.tv_czmoney, "field 'tvCzmoney'", TextView.class);
    // The layout must declare this id as an EditText, because the cast is checked here and the
    // activity attaches watchers to the field and sets its selection.
    target.etvEdit = Utils.findRequiredViewAsType(source, R.id.etv_edit, "field 'etvEdit'", EditText.class);
    target.tvTgye = Utils.findRequiredViewAsType(source, R.id.tv_tgye, "field 'tvTgye'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.tvCzmoney = null;
    target.etvEdit = null;
    target.tvTgye = null;

    this.target = null;
  }
}
