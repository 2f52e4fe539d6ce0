/*
 * Binds four views of a FlowersRecordActivity: the constructor looks each one up by id in the
 * source view and stores it in the target's fields, and unbind clears those fields and drops the
 * target. Unbind may run once; a second call finds target null and throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class FlowersRecordActivity_ViewBinding<T extends FlowersRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FlowersRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name labels the error raised when the id is not found in the source view.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.lvDelivery = Utils.findRequiredViewAsType(source, R.id.lv_job_collection, "field 'lvDelivery'", SuperRecyclerView.class);
    target.activityCollection = Utils.findRequiredViewAsType(source, R.id.activity_collection, "field 'activityCollection'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.lvDelivery = null;
    target.activityCollection = null;

    this.target = null;
  }
}
