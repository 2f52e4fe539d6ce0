/*
 * Looks up the six required views of a CurrsearchresultAty under the given root view and stores
 * them in its fields, which initViews and initData later use. unbind sets the same fields back to
 * null and may succeed only once. Both methods must list the same fields.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class CurrsearchresultAty_ViewBinding<T extends CurrsearchresultAty> implements Unbinder {
  protected T target;

  @UiThread
  public CurrsearchresultAty_ViewBinding(T target, View source) {
    this.target = target;

    target.llBackBlue = Utils.findRequiredViewAsType(source, R.id.ll_back_blue, "field 'llBackBlue'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_job, "field 'etSearch'", TextView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The list view is looked up as a SuperRecyclerView; a view of another class under this id
    // fails the lookup.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.clv_job, "field 'xRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the target was cleared throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBackBlue = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.tvCancle = null;
    target.rlTitle = null;
    target.xRecyclerView = null;

    this.target = null;
  }
}
