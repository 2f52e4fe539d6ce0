/*
 * Copies the ten views of a JeztimeAty screen into that activity's fields and later clears them.
 * The constructor looks up each id under the source view, checks its type and stores it on target.
 * unbind nulls those fields and then the target reference. It must be created on the UI thread
 * before initViews uses the fields, and unbinding twice throws.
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

public class JeztimeAty_ViewBinding<T extends JeztimeAty> implements Unbinder {
  protected T target;

  /**
   * The lookups throw if an id is missing or has the wrong view type. cusetlist has to be a
   * CustomListview in the layout.
   */
  @UiThread
  public JeztimeAty_ViewBinding(T target, View source) {
    this.target = target;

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
    // A repeated unbind fails here, because the earlier call left this.target null.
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

    // Dropping the reference both releases the activity and arms the guard against a second
    // unbind.
    this.target = null;
  }
}
