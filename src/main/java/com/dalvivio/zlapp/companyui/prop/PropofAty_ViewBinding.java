/*
 * Binds PropofAty's four annotated view fields by id and clears them again in unbind.
 * findRequiredViewAsType fails when an id is missing or has another view type, so the inflated
 * layout must contain all four views with the expected types.
 */
package com.dalvivio.zlapp.companyui.prop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class PropofAty_ViewBinding<T extends PropofAty> implements Unbinder {
  protected T target;

  @UiThread
  public PropofAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.clvJob = Utils.findRequiredViewAsType(source, R.id.clv_job, "field 'clvJob'", ListView.class);
    target.jobintensionNext = Utils.findRequiredViewAsType(source, R.id.jobintension_next, "field 'jobintensionNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.clvJob = null;
    target.jobintensionNext = null;

    this.target = null;
  }
}
