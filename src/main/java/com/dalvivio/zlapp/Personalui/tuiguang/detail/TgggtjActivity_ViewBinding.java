/*
 * Binds the nine view fields of TgggtjActivity declared with @BindView: header, totals, list and
 * scroll view. The constructor looks up each id under the source view and casts it to the field's
 * type. unbind() nulls those fields and then the target. ButterKnife.bind(this) in initViews must
 * run before any field is used.
 */
package com.dalvivio.zlapp.Personalui.tuiguang.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.CustomListview;

public class TgggtjActivity_ViewBinding<T extends TgggtjActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TgggtjActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llBackBlue = Utils.findRequiredViewAsType(source, R.id.ll_back_blue, "field 'llBackBlue'", LinearLayout.class);
    target.tvTitleBlue = Utils.findRequiredViewAsType(source, R.id.tv_title_blue, "field 'tvTitleBlue'", TextView.class);
    target.baserightImg = Utils.findRequiredViewAsType(source, R.id.baseright_img, "field 'baserightImg'", ImageView.class);
    // Bound as LinearLayout to match the activity's declared field type. onMessage attaches the
    // date-picker click listener to this view.
    target.ivMenuCharge = Utils.findRequiredViewAsType(source, R.id.iv_menu_charge, "field 'ivMenuCharge'", LinearLayout.class);
    target.tvYtj = Utils.findRequiredViewAsType(source, R.id.tv_ytj, "field 'tvYtj'", TextView.class);
    target.tvZxtg = Utils.findRequiredViewAsType(source, R.id.tv_zxtg, "field 'tvZxtg'", TextView.class);
    target.tvXfmoney = Utils.findRequiredViewAsType(source, R.id.tv_xfmoney, "field 'tvXfmoney'", TextView.class);
    // The daily list must be a CustomListview, since the activity sets its adapter on this exact
    // type.
    target.customlist = Utils.findRequiredViewAsType(source, R.id.customlist, "field 'customlist'", CustomListview.class);
    target.scroolview = Utils.findRequiredViewAsType(source, R.id.scroolview, "field 'scroolview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(), which throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBackBlue = null;
    target.tvTitleBlue = null;
    target.baserightImg = null;
    target.ivMenuCharge = null;
    target.tvYtj = null;
    target.tvZxtg = null;
    target.tvXfmoney = null;
    target.customlist = null;
    target.scroolview = null;

    // Clearing the target last makes any later unbind() call fail at the guard above.
    this.target = null;
  }
}
