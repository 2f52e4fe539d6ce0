/*
 * ButterKnife view binding for MessagelistAty. The constructor looks up the back button, title
 * text and recycler view in the given root view and assigns them to the activity's fields. unbind
 * clears those fields so the views are not held after teardown.
 */
package com.dalvivio.zlapp.Personalui.allcircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class MessagelistAty_ViewBinding<T extends MessagelistAty> implements Unbinder {
  protected T target;

  @UiThread
  public MessagelistAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.clv_job, "field 'xRecyclerView'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.xRecyclerView = null;

    this.target = null;
  }
}
