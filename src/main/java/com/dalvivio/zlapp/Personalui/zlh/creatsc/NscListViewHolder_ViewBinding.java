/*
 * Fills and clears the eight view fields of NscListViewHolder from a root view. The constructor
 * looks each one up by id in the order the fields are declared. unbind sets them all back to null
 * and drops the target, after which a second unbind call throws.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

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

public class NscListViewHolder_ViewBinding<T extends NscListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NscListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the found view is not the requested
    // class, so the layout must contain all eight ids.
    target.ivBigimg = Utils.findRequiredViewAsType(source, R.id.iv_bigimg, "field 'ivBigimg'", ImageView.class);
    target.tvBigtitle = Utils.findRequiredViewAsType(source, R.id.tv_bigtitle, "field 'tvBigtitle'", TextView.class);
    target.rltFistitem = Utils.findRequiredViewAsType(source, R.id.rlt_fistitem, "field 'rltFistitem'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rltItem = Utils.findRequiredViewAsType(source, R.id.rlt_item, "field 'rltItem'", RelativeLayout.class);
    target.lltAdd = Utils.findRequiredViewAsType(source, R.id.llt_add, "field 'lltAdd'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBigimg = null;
    target.tvBigtitle = null;
    target.rltFistitem = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.rltItem = null;
    target.lltAdd = null;
    target.line = null;

    this.target = null;
  }
}
