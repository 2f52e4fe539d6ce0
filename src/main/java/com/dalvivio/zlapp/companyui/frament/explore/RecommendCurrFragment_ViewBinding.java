/*
 * ButterKnife binding for RecommendCurrFragment. The constructor finds three views in the given
 * root by id and stores them in the fragment's fields. unbind nulls those fields and drops its
 * reference to the fragment.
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

public class RecommendCurrFragment_ViewBinding<T extends RecommendCurrFragment> implements Unbinder {
  protected T target;

  @UiThread public RecommendCurrFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root or the view is not of the
    // given class; the quoted field name labels that error.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.clv_job, "field 'xRecyclerView'", SuperRecyclerView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    // Each binding can be cleared once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRecyclerView = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;

    this.target = null;
  }
}
