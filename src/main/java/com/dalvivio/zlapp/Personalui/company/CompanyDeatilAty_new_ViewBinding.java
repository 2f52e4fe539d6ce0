/*
 * Connects CompanyDeatilAty_new's view fields to views in its layout and clears them again. The
 * constructor assigns each of the nineteen fields from source by id. findRequiredViewAsType throws
 * when an id is missing or the view is not of the declared type, naming the field in its message,
 * so the activity's layout must contain all nineteen, among them an AppBarLayout and a
 * FixMultiViewPager. unbind nulls the same fields in the same order and then target.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.picView.FixMultiViewPager;

public class CompanyDeatilAty_new_ViewBinding<T extends CompanyDeatilAty_new> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; while it is non-null the bindings are live.
   */
  protected T target;

  @UiThread
  public CompanyDeatilAty_new_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBgMine = Utils.findRequiredViewAsType(source, R.id.iv_bg_mine, "field 'ivBgMine'", ImageView.class);
    target.llAdvertiseBoard1 = Utils.findRequiredViewAsType(source, R.id.llAdvertiseBoard1, "field 'llAdvertiseBoard1'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbarMine = Utils.findRequiredViewAsType(source, R.id.toolbar_mine, "field 'toolbarMine'", RelativeLayout.class);
    target.ivHeadMine = Utils.findRequiredViewAsType(source, R.id.iv_head_mine, "field 'ivHeadMine'", ImageView.class);
    target.ivHeadMine1 = Utils.findRequiredViewAsType(source, R.id.iv_head_mine1, "field 'ivHeadMine1'", ImageView.class);
    target.tvHangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    target.tvGuimo = Utils.findRequiredViewAsType(source, R.id.tv_guimo, "field 'tvGuimo'", TextView.class);
    target.tvGuanwang = Utils.findRequiredViewAsType(source, R.id.tv_guanwang, "field 'tvGuanwang'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopRightBtn = Utils.findRequiredViewAsType(source, R.id.base_top_right_btn, "field 'baseTopRightBtn'", LinearLayout.class);
    target.cwebLlt = Utils.findRequiredViewAsType(source, R.id.cweb_llt, "field 'cwebLlt'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvRongzi = Utils.findRequiredViewAsType(source, R.id.tv_rongzi, "field 'tvRongzi'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", FixMultiViewPager.class);
    // btnCommit is typed as TextView, so the layout's btn_commit view must be a TextView or a
    // subclass of it.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once, so calling it twice always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBgMine = null;
    target.llAdvertiseBoard1 = null;
    target.llBack = null;
    target.toolbarMine = null;
    target.ivHeadMine = null;
    target.ivHeadMine1 = null;
    target.tvHangye = null;
    target.tvGuimo = null;
    target.tvGuanwang = null;
    target.tvName = null;
    target.baseTopText1 = null;
    target.baseTopRightBtn = null;
    target.cwebLlt = null;
    target.imgBack = null;
    target.imgShare = null;
    target.tvRongzi = null;
    target.appBar = null;
    target.vpFragment = null;
    target.btnCommit = null;

    this.target = null;
  }
}
