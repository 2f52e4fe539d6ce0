/*
 * Binds PropMainActivity's six annotated view fields from a root view and clears them on unbind.
 * The constructor needs each id present in source with the stated type, so it must run after the
 * layout is inflated. unbind may run only once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.dalvivio.zlapp.companyui.prop;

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
  protected T target;


  @UiThread
  public PropMainActivity_ViewBinding(T target, View source) {
    this.target = target;
    // The quoted field names are used only in the error raised when a view is missing or has the
    // wrong type.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");



    target.tvSurplusBi = null;
    target.tvSurplusDou = null;
    target.listProp = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.activityPropMain = null;

    // Clearing target is what makes the check above fail on a repeated unbind.
    this.target = null;
  }
}
