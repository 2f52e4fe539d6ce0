/*
 * Binds and releases the two views of a search-history row holder. The constructor looks up text1
 * and image in the row view and fails if either is missing or has another type. unbind nulls both
 * fields and drops the target, so a second call throws.
 */
package com.dalvivio.zlapp.companyui.frament.curriculum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CurrsearchAty$ViewHolder_ViewBinding<T extends CurrsearchAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CurrsearchAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text1 = null;
    target.image = null;

    this.target = null;
  }
}
