package com.dalvivio.zlapp.Personalui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

import com.dalvivio.zlapp.custom.magicindicator.MagicIndicator;

/**
 * Binds the views of MainActivity_new that its @BindView fields name, and clears them again on unbind.
 */
public class MainActivity_new_ViewBinding<T extends MainActivity_new> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_new_ViewBinding(T target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    target.rltCircle = Utils.findRequiredViewAsType(source, R.id.rlt_circle, "field 'rltCircle'", RelativeLayout.class);
    target.llNavigationMain = Utils.findRequiredViewAsType(source, R.id.ll_navigation_main, "field 'llNavigationMain'", LinearLayout.class);
    target.ivImgclose = Utils.findRequiredViewAsType(source, R.id.iv_imgclose, "field 'ivImgclose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.viewPager = null;
    target.ivCircle = null;
    target.rltCircle = null;
    target.llNavigationMain = null;
    target.ivImgclose = null;

    this.target = null;
  }
}
