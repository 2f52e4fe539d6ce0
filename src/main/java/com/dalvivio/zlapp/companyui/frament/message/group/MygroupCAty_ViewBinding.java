/*
 * Binds the activity's back button, title text and list view to the MygroupCAty fields by id from
 * the given root view, and unbind() releases them.
 */
package com.dalvivio.zlapp.companyui.frament.message.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class MygroupCAty_ViewBinding<T extends MygroupCAty> implements Unbinder {
  protected T target;

  @UiThread public MygroupCAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  /**
   * Clearing target last makes a repeated unbind throw IllegalStateException rather than succeed
   * again; nulling the fields drops the activity's views from these references.
   */
  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.listview = null;

    this.target = null;
  }
}
