/*
 * Finds the activity's top bar back button, two title texts and member list in the given root view
 * and assigns them to the activity's fields.
 */
package com.dalvivio.zlapp.Personalui.frament.message.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class GroupCAllAty_ViewBinding<T extends GroupCAllAty> implements Unbinder {
  protected T target;

  @UiThread
  public GroupCAllAty_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an exception naming the quoted field.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the reference is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.listview = null;

    this.target = null;
  }
}
