/*
 * Looks up each required child of a row view by id and assigns it to the matching field of a
 * TgmessageAty.ViewHolder, and clears those fields again on unbind. The binding keeps the holder
 * in target between the two calls, so unbind can run only once per binding.
 */
package com.dalvivio.zlapp.Personalui.tuiguang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class TgmessageAty$ViewHolder_ViewBinding<T extends TgmessageAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TgmessageAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the stated class,
    // and the quoted field name goes into that failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddtg = Utils.findRequiredViewAsType(source, R.id.tv_addtg, "field 'tvAddtg'", TextView.class);
    target.tvTfz = Utils.findRequiredViewAsType(source, R.id.tv_tfz, "field 'tvTfz'", TextView.class);
    target.tvYzt = Utils.findRequiredViewAsType(source, R.id.tv_yzt, "field 'tvYzt'", TextView.class);
    target.tvWtg = Utils.findRequiredViewAsType(source, R.id.tv_wtg, "field 'tvWtg'", TextView.class);
    // tvDetail is bound as a LinearLayout, not a TextView, so the layout behind R.id.tv_detail
    // must use that type.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvAddtg = null;
    target.tvTfz = null;
    target.tvYzt = null;
    target.tvWtg = null;
    target.tvDetail = null;

    // Dropping the holder reference ends this binding's use.
    this.target = null;
  }
}
