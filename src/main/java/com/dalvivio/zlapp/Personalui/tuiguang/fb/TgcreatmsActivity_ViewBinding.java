/*
 * Binds and releases the five view fields of a TgcreatmsActivity. The constructor looks up each
 * required view by id and type and fails at bind time if one is missing, and unbind nulls all the
 * fields and then drops the target.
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

public class TgcreatmsActivity_ViewBinding<T extends TgcreatmsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TgcreatmsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tvCountNum'", TextView.class);
    target.etMsgBig = Utils.findRequiredViewAsType(source, R.id.et_msg_big, "field 'etMsgBig'", EditText.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws, so the Unbinder must be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCountNum = null;
    target.etMsgBig = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;

    // Nulling target last is what makes that check fire on a repeat call.
    this.target = null;
  }
}
