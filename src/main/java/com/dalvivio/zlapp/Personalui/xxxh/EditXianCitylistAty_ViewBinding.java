/*
 * Binds the activity's two top-bar buttons, a container layout and the draggable list to views
 * found by id in its layout, and nulls all four on unbind. Clearing the stored target first makes
 * a second unbind throw IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.xxxh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.draggrid.DraglistView;

public class EditXianCitylistAty_ViewBinding<T extends EditXianCitylistAty> implements Unbinder {
  protected T target;

  @UiThread
  public EditXianCitylistAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
    target.linearLayout4 = Utils.findRequiredViewAsType(source, R.id.linearLayout4, "field 'linearLayout4'", LinearLayout.class);
    // The list must be a DraglistView in the layout. Any other view type makes the lookup throw,
    // because the activity relies on its drag methods.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", DraglistView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTopLeftBtn = null;
    target.baseTopRightBtn = null;
    target.linearLayout4 = null;
    target.listview = null;
  }
}
