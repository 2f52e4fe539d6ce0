/*
 * Binds JoblistFrament's clvZhiwei to the RecyclerView found by id, failing with the field name if
 * it is missing or of the wrong type. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class JoblistFrament_ViewBinding<T extends JoblistFrament> implements Unbinder {
  protected T target;

  @UiThread
  public JoblistFrament_ViewBinding(T target, View source) {
    this.target = target;

    target.clvZhiwei = Utils.findRequiredViewAsType(source, R.id.clv_zhiwei, "field 'clvZhiwei'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clvZhiwei = null;

    this.target = null;
  }
}
