/*
 * Connects ChanpinDetailAty's view fields to views in its layout and clears them again. The
 * constructor looks up each id under source and assigns the result to the matching field of
 * target. findRequiredViewAsType throws when a view is absent or of the wrong type, naming the
 * field in its message. unbind nulls the same fields and then target, so a second call fails the
 * null check and throws IllegalStateException.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.GradationScrollView;

public class ChanpinDetailAty_ViewBinding<T extends ChanpinDetailAty> implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null only while the bindings are live.
   */
  protected T target;

  @UiThread
  public ChanpinDetailAty_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBgMine = Utils.findRequiredViewAsType(source, R.id.iv_bg_mine, "field 'ivBgMine'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tvWeb'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
    target.toolbarMine = Utils.findRequiredViewAsType(source, R.id.toolbar_mine, "field 'toolbarMine'", RelativeLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    // baseTopRightBtn is the container that ChanpinDetailAty gives its share click listener to.
    target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBgMine = null;
    target.tvTitle = null;
    target.tvWeb = null;
    target.tvDetail = null;
    target.scrollView = null;
    target.toolbarMine = null;
    target.baseTopText1 = null;
    target.imgBack = null;
    target.llBack = null;
    target.imgShare = null;
    target.baseTopRightBtn = null;

    this.target = null;
  }
}
