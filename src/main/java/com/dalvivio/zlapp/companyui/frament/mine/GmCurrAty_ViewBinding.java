/*
 * Wires the 18 @BindView fields of GmCurrAty to their views and clears them again. The constructor
 * looks up each id in source and casts the view to the field's type. unbind sets every field, and
 * then the held target, to null.
 */
package com.dalvivio.zlapp.companyui.frament.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

/**
 * Generic over T, so the same binding also works for subclasses of GmCurrAty.
 */
public class GmCurrAty_ViewBinding<T extends GmCurrAty> implements Unbinder {
  protected T target;

  @UiThread
  public GmCurrAty_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, using the quoted field text in its
    // message, when the id is missing from source or the view has the wrong type, so a layout
    // lacking any one of these views stops binding here.
    target.baseTopLeftBtn = Utils.findRequiredViewAsType(source, R.id.base_top_left_btn, "field 'baseTopLeftBtn'", LinearLayout.class);
    target.baseTopText1 = Utils.findRequiredViewAsType(source, R.id.base_top_text1, "field 'baseTopText1'", TextView.class);
    target.baseTopText2 = Utils.findRequiredViewAsType(source, R.id.base_top_text2, "field 'baseTopText2'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.lltClose = Utils.findRequiredViewAsType(source, R.id.llt_close, "field 'lltClose'", LinearLayout.class);
    target.czTextview = Utils.findRequiredViewAsType(source, R.id.cz_textview, "field 'czTextview'", TextView.class);
    target.czText = Utils.findRequiredViewAsType(source, R.id.cz_text, "field 'czText'", TextView.class);
    target.lltSelect = Utils.findRequiredViewAsType(source, R.id.llt_select, "field 'lltSelect'", LinearLayout.class);
    target.tcTgcz = Utils.findRequiredViewAsType(source, R.id.tc_tgcz, "field 'tcTgcz'", TextView.class);
    target.bottomLltGm = Utils.findRequiredViewAsType(source, R.id.bottom_llt_gm, "field 'bottomLltGm'", LinearLayout.class);
    target.lltClose1 = Utils.findRequiredViewAsType(source, R.id.llt_close1, "field 'lltClose1'", LinearLayout.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.lltWx = Utils.findRequiredViewAsType(source, R.id.llt_wx, "field 'lltWx'", LinearLayout.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.lltZfb = Utils.findRequiredViewAsType(source, R.id.llt_zfb, "field 'lltZfb'", LinearLayout.class);
    target.bottomLltSelect = Utils.findRequiredViewAsType(source, R.id.bottom_llt_select, "field 'bottomLltSelect'", LinearLayout.class);
    target.bottomLltcz = Utils.findRequiredViewAsType(source, R.id.bottom_lltcz, "field 'bottomLltcz'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views so they are no longer reachable through it.
    target.baseTopLeftBtn = null;
    target.baseTopText1 = null;
    target.baseTopText2 = null;
    target.gridview = null;
    target.lltClose = null;
    target.czTextview = null;
    target.czText = null;
    target.lltSelect = null;
    target.tcTgcz = null;
    target.bottomLltGm = null;
    target.lltClose1 = null;
    target.ivWx = null;
    target.lltWx = null;
    target.ivZfb = null;
    target.lltZfb = null;
    target.bottomLltSelect = null;
    target.bottomLltcz = null;
    target.tvMoney = null;

    // Clearing target marks this binding as spent, which the check above depends on.
    this.target = null;
  }
}
