/*
 * Assigns the four views that ChatperTagAty's fields need from its inflated layout, and clears
 * those fields again on unbind.
 */
package com.dalvivio.zlapp.Personalui.chatperpson;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChatperTagAty_ViewBinding<T extends ChatperTagAty> implements Unbinder {
  protected T target;

  @UiThread
  public ChatperTagAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", FlowLayout.class);
    target.allFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_two, "field 'allFlowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.flowLayout = null;
    target.allFlowLayout = null;

    this.target = null;
  }
}
