/*
 * Binds the five @BindView fields of SetminechosegbAty to views found by ID in a source view, and
 * sets them back to null in unbind. Each lookup goes through Utils.findRequiredViewAsType, which
 * throws when a view is missing or has another type, naming the field in its message.
 */
package com.dalvivio.zlapp.Personalui.minebg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class SetminechosegbAty_ViewBinding<T extends SetminechosegbAty> implements Unbinder {
  protected T target;

  @UiThread
  public SetminechosegbAty_ViewBinding(T target, View source) {
    // The target is kept only so that unbind can clear the same fields later.
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.listsview = Utils.findRequiredViewAsType(source, R.id.lists, "field 'listsview'", ListView.class);
    target.activitySetChatbg = Utils.findRequiredViewAsType(source, R.id.activity_set_chatbg, "field 'activitySetChatbg'", LinearLayout.class);
    target.ivBgMine = Utils.findRequiredViewAsType(source, R.id.iv_bg_mine, "field 'ivBgMine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.listsview = null;
    target.activitySetChatbg = null;
    target.ivBgMine = null;

    this.target = null;
  }
}
