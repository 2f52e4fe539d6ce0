/*
 * Binds and releases the six views of a ZlhQfLsAty.ViewHolderitem, the holder used for each entry
 * of the nested list. The constructor finds each view by id within the entry view and checks its
 * type. unbind nulls all six fields and the target, and throws on a second call.
 */
package com.dalvivio.zlapp.Personalui.zlh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlhQfLsAty$ViewHolderitem_ViewBinding<T extends ZlhQfLsAty.ViewHolderitem> implements Unbinder {
  protected T target;

  @UiThread
  public ZlhQfLsAty$ViewHolderitem_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBigimg = Utils.findRequiredViewAsType(source, R.id.iv_bigimg, "field 'ivBigimg'", ImageView.class);
    target.tvBigtitle = Utils.findRequiredViewAsType(source, R.id.tv_bigtitle, "field 'tvBigtitle'", TextView.class);
    // rltFistitem and rltItem are the two blocks the adapter chooses between: one for the first
    // entry and one for every later entry. Both ids must exist in the same entry layout.
    target.rltFistitem = Utils.findRequiredViewAsType(source, R.id.rlt_fistitem, "field 'rltFistitem'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.rltItem = Utils.findRequiredViewAsType(source, R.id.rlt_item, "field 'rltItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBigimg = null;
    target.tvBigtitle = null;
    target.rltFistitem = null;
    target.tvTitle = null;
    target.ivImg = null;
    target.rltItem = null;

    this.target = null;
  }
}
