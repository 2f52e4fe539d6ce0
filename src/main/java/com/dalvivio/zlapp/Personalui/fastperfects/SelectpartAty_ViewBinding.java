/*
 * Binds SelectpartAty's four view fields to views found by id in the given source view when
 * constructed, and sets them back to null on unbind.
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

public class SelectpartAty_ViewBinding<T extends SelectpartAty> implements Unbinder
{
  protected T target;

  @UiThread
  public SelectpartAty_ViewBinding(T target, View source)
  {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is not of the requested class.
    target.basetitle = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'basetitle'", TextView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.one_next1 = Utils.findRequiredViewAsType(source, R.id.one_next1, "field 'one_next1'", TextView.class);
    target.one_next2 = Utils.findRequiredViewAsType(source, R.id.one_next2, "field 'one_next2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // unbind works once. It nulls target at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.basetitle = null;
    target.baseTopLeftBtn = null;
    target.one_next1 = null;
    target.one_next2 = null;

    this.target = null;
  }
}
