/*
 * Fills the back-button and title fields of a CompanyRenLoadingActivity from the root view and
 * clears both on unbind. Each lookup throws if its id is missing or holds a view of another class.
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

public class CompanyRenLoadingActivity_ViewBinding<T extends CompanyRenLoadingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyRenLoadingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
  }
}
