/*
 * Binds the job type list, the add-other row and the two top bar views into a ReleaseTypeActivity,
 * and nulls them on unbind. A lookup throws an exception naming the field when its id is missing
 * or the view has another type. A second unbind throws, because target is cleared last.
 */
package com.dalvivio.zlapp.companyui.Positionmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class ReleaseTypeActivity_ViewBinding<T extends ReleaseTypeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // listType must be a CustomListview, because the lookup checks the view's class.
    target.listType = Utils.findRequiredViewAsType(source, R.id.list_type, "field 'listType'", CustomListview.class);
    target.tvAddOther = Utils.findRequiredViewAsType(source, R.id.tv_add_other, "field 'tvAddOther'", LinearLayout.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listType = null;
    target.tvAddOther = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;

    this.target = null;
  }
}
