/*
 * Fills the five view fields of a CompanyRenOverActivity from the root view by id and clears them
 * on unbind. A missing id, or a view of another class, makes the lookup throw with the field named
 * in the message.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyRenOverActivity_ViewBinding<T extends CompanyRenOverActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRenOverActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.overBack = Utils.findRequiredViewAsType(source, R.id.over_back, "field 'overBack'", TextView.class);
    target.overAgin = Utils.findRequiredViewAsType(source, R.id.over_agin, "field 'overAgin'", TextView.class);
    target.msgtext = Utils.findRequiredViewAsType(source, R.id.msgtext, "field 'msgtext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind works only once; a repeat call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the activity no longer holds its views after unbind.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.overBack = null;
    target.overAgin = null;
    target.msgtext = null;
  }
}
