/*
 * Fills and clears the view fields of ScTpicAdapter.NscListViewHolder. The constructor looks up
 * each id in the row view and assigns it, cast to its widget type, to the matching holder field.
 * unbind sets those fields back to null and drops the holder reference.
 */
package com.dalvivio.zlapp.Personalui.zlh.sc;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ScTpicAdapter$NscListViewHolder_ViewBinding<T extends ScTpicAdapter.NscListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScTpicAdapter$NscListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type;
    // the quoted string names the field in that error.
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
    // A second unbind call fails here, since the first one cleared target.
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
