/*
 * Generated-style ButterKnife binder for the area-picker screen. It looks up its four required
 * views in the constructor and nulls them in `unbind`.
 */
package com.dalvivio.zlapp.Personalui.frament.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * 选择地区
 * activity_jobotherlocation
 */

public class JobOtherLocationAty_ViewBinding<T extends JobOtherLocationAty> implements Unbinder {
  protected T target;

  @UiThread
  public JobOtherLocationAty_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view or a wrong view type makes ButterKnife throw an IllegalStateException here.
    // The quoted text names the field in that message.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.otherlistLoaction = Utils.findRequiredViewAsType(source, R.id.otherlist_loaction, "field 'otherlistLoaction'", ListView.class);
    target.otherlistText = Utils.findRequiredViewAsType(source, R.id.otherlist_text, "field 'otherlistText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds `target` already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.otherlistLoaction = null;
    target.otherlistText = null;

    // Nulling the target marks the binding as cleared.
    this.target = null;
  }
}
