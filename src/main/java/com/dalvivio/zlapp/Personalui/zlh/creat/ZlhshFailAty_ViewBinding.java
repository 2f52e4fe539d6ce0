/*
 * Assigns the six @BindView fields of ZlhshFailAty from the root view and clears them in unbind.
 * Each lookup throws if its id is missing or holds another view type.
 */
package com.dalvivio.zlapp.Personalui.zlh.creat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlhshFailAty_ViewBinding<T extends ZlhshFailAty> implements Unbinder {
  protected T target;

  @UiThread
  public ZlhshFailAty_ViewBinding(T target, View source) {
    this.target = target;

    // The title bar ids here are the same four used by the other screens in this package.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvRequest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.line = null;
    target.tvDetail = null;
    target.tvRequest = null;

    // Releasing the target lets the activity be garbage collected while this binder is still
    // referenced.
    this.target = null;
  }
}
