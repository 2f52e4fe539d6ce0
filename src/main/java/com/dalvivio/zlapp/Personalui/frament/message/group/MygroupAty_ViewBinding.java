/*
 * ButterKnife view binding for MygroupAty. The constructor looks up three views by id in the
 * source view and assigns them to the target's fields, failing with an error naming the field if a
 * view is absent or of the wrong type. unbind nulls those fields and drops the target, so a second
 * call throws IllegalStateException.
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

public class MygroupAty_ViewBinding<T extends MygroupAty> implements Unbinder {
  protected T target;

  @UiThread
  public MygroupAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeating the call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.listview = null;

    this.target = null;
  }
}
