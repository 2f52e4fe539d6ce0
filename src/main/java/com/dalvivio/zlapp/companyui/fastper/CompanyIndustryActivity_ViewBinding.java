/*
 * Binds the industry list and title bar views onto a CompanyIndustryActivity for ButterKnife, and
 * unbinds them once the activity no longer needs its views.
 */
package com.dalvivio.zlapp.companyui.fastper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyIndustryActivity_ViewBinding<T extends CompanyIndustryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyIndustryActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The list must be a ListView, because the activity calls setAdapter and
    // setOnItemClickListener on it.
    target.listHangye = Utils.findRequiredViewAsType(source, R.id.list_hangye, "field 'listHangye'", ListView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listHangye = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;

    this.target = null;
  }
}
