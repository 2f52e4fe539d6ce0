/*
 * ButterKnife binding for ZpBdActivity. The constructor looks up the back button, the title text
 * and the list by id in the given root and assigns them to the activity's fields. unbind nulls
 * them and releases the activity.
 */
package com.dalvivio.zlapp.companyui.frament.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class ZpBdActivity_ViewBinding<T extends ZpBdActivity> implements Unbinder {
  protected T target;

  @UiThread public ZpBdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    // The lv_delivert id is bound to the lvDelivery field, so both names must stay in step with
    // the layout and the activity.
    target.lvDelivery = Utils.findRequiredViewAsType(source, R.id.lv_delivert, "field 'lvDelivery'", SuperRecyclerView.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    // Unbinding a second time fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.lvDelivery = null;

    this.target = null;
  }
}
