/*
 * Fills a ReleaseTypeHolder's title TextView and FlowLayout from one row view, and nulls both
 * fields on unbind. The row layout must contain both ids, or the constructor throws.
 */
package com.dalvivio.zlapp.partjob.part.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.FlowLayout;

public class ReleaseTypeAdapter$ReleaseTypeHolder_ViewBinding<T extends ReleaseTypeAdapter.ReleaseTypeHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseTypeAdapter$ReleaseTypeHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTypeClass = Utils.findRequiredViewAsType(source, R.id.tv_type_class, "field 'tvTypeClass'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeClass = null;
    target.typeLayout = null;

    this.target = null;
  }
}
