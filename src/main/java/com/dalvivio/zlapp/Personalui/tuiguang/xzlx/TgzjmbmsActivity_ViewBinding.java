/*
 * ButterKnife view binding for TgzjmbmsActivity. The constructor looks up the five annotated views
 * in the given root and assigns them to the activity's fields, and unbind nulls them again.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.xzlx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgzjmbmsActivity_ViewBinding<T extends TgzjmbmsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TgzjmbmsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is of another type, naming
    // the field from the description string.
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
    // Because the target is cleared at the end, a second unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCountNum = null;
    target.etMsgBig = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;

    this.target = null;
  }
}
