/*
 * Connects a product row's holder to its views: the constructor looks up five views by id in the
 * row and stores them in the holder's fields, and unbind clears them again. ButterKnife.bind(this,
 * view) in the holder's constructor reaches this binding.
 */
package com.dalvivio.zlapp.Personalui.company;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CompanyDeatilAty_new$ChanpiAdp$ViewHolder_ViewBinding<T extends CompanyDeatilAty_new.ChanpiAdp.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CompanyDeatilAty_new$ChanpiAdp$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so the
    // product row layout must contain all five.
    target.chanpinImg = Utils.findRequiredViewAsType(source, R.id.chanpin_img, "field 'chanpinImg'", ImageView.class);
    target.chanpinName = Utils.findRequiredViewAsType(source, R.id.chanpin_name, "field 'chanpinName'", TextView.class);
    target.chanpinDetail = Utils.findRequiredViewAsType(source, R.id.chanpin_detail, "field 'chanpinDetail'", TextView.class);
    target.chanpinUrl = Utils.findRequiredViewAsType(source, R.id.chanpin_url, "field 'chanpinUrl'", TextView.class);
    target.chanpin_llt = Utils.findRequiredViewAsType(source, R.id.chanpin_llt, "field 'chanpin_llt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.chanpinImg = null;
    target.chanpinName = null;
    target.chanpinDetail = null;
    target.chanpinUrl = null;
    target.chanpin_llt = null;

    this.target = null;
  }
}
