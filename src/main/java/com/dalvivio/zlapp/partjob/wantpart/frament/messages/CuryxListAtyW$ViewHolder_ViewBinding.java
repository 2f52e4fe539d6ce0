/*
 * Fills the five row views of CuryxListAtyW.ViewHolder from a row layout and clears them on
 * unbind. Each lookup fails at once if the id is missing or the view has another type.
 */
package com.dalvivio.zlapp.partjob.wantpart.frament.messages;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CuryxListAtyW$ViewHolder_ViewBinding<T extends CuryxListAtyW.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CuryxListAtyW$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tv_classname = Utils.findRequiredViewAsType(source, R.id.tv_classname, "field 'tv_classname'", TextView.class);
    target.edit_llt = Utils.findRequiredViewAsType(source, R.id.edit_llt, "field 'edit_llt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPayMoney = null;
    target.tvPayType = null;
    target.tv_classname = null;
    target.edit_llt = null;

    // Clearing target is what makes the next unbind call fail the check above.
    this.target = null;
  }
}
