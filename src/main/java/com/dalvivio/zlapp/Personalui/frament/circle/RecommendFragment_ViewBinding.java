/*
 * Connects the three view fields of RecommendFragment to the views with ids clv_job,
 * base_top_left_btn and base_top_text1 under a root view, and releases them in unbind.
 * ButterKnife.bind(this) in RecommendFragment.initViews reaches this constructor.
 */
package com.dalvivio.zlapp.Personalui.frament.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendFragment_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup throws, with a message naming the field, when the id is absent from the layout
    // or the view has another type.
    target.xRecyclerView = Utils.findRequiredViewAsType(source,R.id.clv_job, "field 'xRecyclerView'",SuperRecyclerView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws; target is cleared last so this check catches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRecyclerView = null;

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;

    this.target = null;
  }
}
