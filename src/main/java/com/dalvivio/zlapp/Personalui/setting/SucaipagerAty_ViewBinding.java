/*
 * Looks up the four views of SucaipagerAty's layout by id and assigns them to its fields, then
 * clears them on unbind. findRequiredViewAsType throws an IllegalStateException naming the field
 * when an id is not found in source. The target stays held until unbind, and a second unbind
 * throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.magicindicator.MagicIndicator;

public class SucaipagerAty_ViewBinding<T extends SucaipagerAty> implements Unbinder {
  protected T target;

  @UiThread
  public SucaipagerAty_ViewBinding(T target, View source) {
    this.target = target;

    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.magicIndicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
