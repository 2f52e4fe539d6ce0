/*
 * Fills the three TextView fields of a RedRecordAdapter.RedRecordHolder from one row view and sets
 * them back to null on unbind. The holder's constructor triggers it through ButterKnife.bind(this,
 * view), once for each newly inflated row.
 */
package com.dalvivio.zlapp.Personalui.chatred;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class RedRecordAdapter$RedRecordHolder_ViewBinding<T extends RedRecordAdapter.RedRecordHolder> implements Unbinder {
  /**
   * The holder being filled; null after unbind.
   */
  protected T target;

  @UiThread
  public RedRecordAdapter$RedRecordHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    target.tvRedMoney = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tvRedMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRecordName = null;
    target.tvRecordTime = null;
    target.tvRedMoney = null;

    this.target = null;
  }
}
