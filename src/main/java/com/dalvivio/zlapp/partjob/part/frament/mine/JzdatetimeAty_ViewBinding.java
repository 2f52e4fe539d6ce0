/*
 * Connects a JzdatetimeAty's view fields to its layout and clears them again: the constructor
 * finds each view by id under source and stores it in the target's field, and unbind sets those
 * fields and the held target back to null.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class JzdatetimeAty_ViewBinding<T extends JzdatetimeAty> implements Unbinder {
  protected T target;

  @UiThread
  public JzdatetimeAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has this id or it has another type, naming the
    // quoted field in the message, so a layout lacking any of these ids fails at bind time.
    target.llBackBlue = Utils.findRequiredViewAsType(source, R.id.ll_back_blue, "field 'llBackBlue'", LinearLayout.class);
    target.tvTitleBlue = Utils.findRequiredViewAsType(source, R.id.tv_title_blue, "field 'tvTitleBlue'", TextView.class);
    target.tvTitleRightBlue = Utils.findRequiredViewAsType(source, R.id.tv_title_right_blue, "field 'tvTitleRightBlue'", TextView.class);
    target.llttitleRightBlue = Utils.findRequiredViewAsType(source, R.id.llttitle_right_blue, "field 'llttitleRightBlue'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.lltLeft = Utils.findRequiredViewAsType(source, R.id.llt_left, "field 'lltLeft'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lltRight = Utils.findRequiredViewAsType(source, R.id.llt_right, "field 'lltRight'", LinearLayout.class);
    target.cusetlist = Utils.findRequiredViewAsType(source, R.id.cusetlist, "field 'cusetlist'", CustomListview.class);
    target.nextAdd = Utils.findRequiredViewAsType(source, R.id.next_add, "field 'nextAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBackBlue = null;
    target.tvTitleBlue = null;
    target.tvTitleRightBlue = null;
    target.llttitleRightBlue = null;
    target.tvLeft = null;
    target.lltLeft = null;
    target.tvRight = null;
    target.lltRight = null;
    target.cusetlist = null;
    target.nextAdd = null;

    // Clearing target is what makes the check above fail on any later unbind.
    this.target = null;
  }
}
