/*
 * Binds the six views of MIneBgAty by id and clears them again. The constructor looks up each id
 * in source through Utils.findRequiredViewAsType, which throws if a view is missing or has the
 * wrong type, and stores the result on the target's field. unbind sets those fields and the stored
 * target to null; a second unbind throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.minebg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class MIneBgAty_ViewBinding<T extends MIneBgAty> implements Unbinder {
  /**
   * Holds the activity until unbind; after unbind it is null, which marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public MIneBgAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.bgOpen = Utils.findRequiredViewAsType(source, R.id.bg_open, "field 'bgOpen'", LinearLayout.class);
    target.bgFile = Utils.findRequiredViewAsType(source, R.id.bg_file, "field 'bgFile'", LinearLayout.class);
    target.bgCarma = Utils.findRequiredViewAsType(source, R.id.bg_carma, "field 'bgCarma'", LinearLayout.class);
    target.ivBgMine = Utils.findRequiredViewAsType(source, R.id.iv_bg_mine, "field 'ivBgMine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.bgOpen = null;
    target.bgFile = null;
    target.bgCarma = null;
    target.ivBgMine = null;

    this.target = null;
  }
}
