/*
 * Binds Tgtfdq2Aty's back button, two title texts, FlowLayout and MyScrollView by id from a source
 * view, and clears them again on unbind. The constructor fills each target field with
 * ButterKnife's Utils.findRequiredViewAsType, which fails if a view is absent or of another type.
 * unbind nulls the same five fields and then the held target.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.fb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.FlowLayout;
import com.dalvivio.zlapp.custom.MyScrollView;

public class Tgtfdq2Aty_ViewBinding<T extends Tgtfdq2Aty> implements Unbinder {
  /**
   * Holds the activity until unbind and is null afterwards, which is what marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public Tgtfdq2Aty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.FlowLayoutSkills = Utils.findRequiredViewAsType(source, R.id.wrap_layout_skills, "field 'FlowLayoutSkills'", FlowLayout.class);
    target.myscroll = Utils.findRequiredViewAsType(source, R.id.myscroll, "field 'myscroll'", MyScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.FlowLayoutSkills = null;
    target.myscroll = null;

    this.target = null;
  }
}
