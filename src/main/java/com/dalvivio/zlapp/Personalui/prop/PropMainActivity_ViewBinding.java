/*
 * Binds the six views of the prop shop screen into a PropMainActivity and clears them again. The
 * constructor looks up each view by id under the given source view and assigns it to the matching
 * activity field. Unbind nulls those fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.prop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class PropMainActivity_ViewBinding<T extends PropMainActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public PropMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required and throws when the id is missing under source or the view has
    // another type.
    target.tvSurplusBi = Utils.findRequiredViewAsType(source, R.id.tv_surplus_bi, "field 'tvSurplusBi'", TextView.class);
    target.tvSurplusDou = Utils.findRequiredViewAsType(source, R.id.tv_surplus_dou, "field 'tvSurplusDou'", TextView.class);
    target.listProp = Utils.findRequiredViewAsType(source, R.id.list_prop, "field 'listProp'", ListView.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.activityPropMain = Utils.findRequiredViewAsType(source, R.id.activity_prop_main, "field 'activityPropMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a repeated unbind before it touches the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSurplusBi = null;
    target.tvSurplusDou = null;
    target.listProp = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.activityPropMain = null;

    this.target = null;
  }
}
