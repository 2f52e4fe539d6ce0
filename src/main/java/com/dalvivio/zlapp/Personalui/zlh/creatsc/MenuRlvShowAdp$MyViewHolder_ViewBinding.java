/*
 * Attaches the three views of a MenuRlvShowAdp row holder by resource id and detaches them again.
 * The constructor fills the holder's fields from the row's root view, and unbind clears those
 * fields and the stored target, so unbind can run only once for each binding.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;
import com.dalvivio.zlapp.custom.widget.SanJiaoView;

public class MenuRlvShowAdp$MyViewHolder_ViewBinding<T extends MenuRlvShowAdp.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MenuRlvShowAdp$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when the id is absent from source or the found
    // view has another type, and the quoted field name goes into that error.
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.vSanjiao = Utils.findRequiredViewAsType(source, R.id.v_sanjiao, "field 'vSanjiao'", SanJiaoView.class);
    target.rltItem = Utils.findRequiredViewAsType(source, R.id.rlt_item, "field 'rltItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShow = null;
    target.vSanjiao = null;
    target.rltItem = null;

    this.target = null;
  }
}
