/*
 * Binds the five views SpaceFabulousActivity uses, including the TabLayout and the ViewPager it
 * links, and releases them. ButterKnife.bind in initViews creates this binding, so it runs before
 * initViews reads these fields; each lookup throws if its id is missing or the view has another
 * class.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class SpaceFabulousActivity_ViewBinding<T extends SpaceFabulousActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SpaceFabulousActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpFabulous = Utils.findRequiredViewAsType(source, R.id.vp_fabulous, "field 'vpFabulous'", ViewPager.class);
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.activitySpaceFabulous = Utils.findRequiredViewAsType(source, R.id.activity_space_fabulous, "field 'activitySpaceFabulous'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpFabulous = null;
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.activitySpaceFabulous = null;

    this.target = null;
  }
}
