/*
 * View binding for MsgNoticeAty_new. The constructor finds six views by id in source and assigns
 * each to the matching field of target. unbind sets those fields to null and drops target, and may
 * succeed only once.
 */
package com.dalvivio.zlapp.Personalui.frament.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.superrecycleview.recycleview.SuperRecyclerView;

public class MsgNoticeAty_new_ViewBinding<T extends MsgNoticeAty_new> implements Unbinder {
  protected T target;

  @UiThread
  public MsgNoticeAty_new_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type makes the constructor fail, and
    // the quoted field name appears in the error.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", RelativeLayout.class);
    target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", SuperRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.line = null;
    target.baseTitle = null;
    target.clvList = null;

    this.target = null;
  }
}
