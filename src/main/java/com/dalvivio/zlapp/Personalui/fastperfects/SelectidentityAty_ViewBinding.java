/*
 * Connects the SelectidentityAty view fields to their layout views and clears them again. The
 * constructor looks up each id in the source view and assigns the cast result to the matching
 * field of the target. unbind nulls every field and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.fastperfects;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class SelectidentityAty_ViewBinding<T extends SelectidentityAty> implements Unbinder {
  protected T target;

  @UiThread
  public SelectidentityAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or the view is not of the
    // requested class; the quoted field name appears in that error message.
    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.one_sf = Utils.findRequiredViewAsType(source, R.id.one_sf, "field 'one_sf'", TextView.class);
    target.one_next = Utils.findRequiredViewAsType(source, R.id.one_next, "field 'one_next'", TextView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.one_next1 = Utils.findRequiredViewAsType(source, R.id.one_next1, "field 'one_next1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; failing here makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basetitle = null;
    target.one_sf = null;
    target.one_next = null;
    target.baseTopLeftBtn = null;
    target.one_next1 = null;

    // Dropping the reference is what marks these bindings as cleared for the check above.
    this.target = null;
  }
}
