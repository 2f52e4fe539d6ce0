/*
 * Binds one adapter row holder: the image, the clickable row layout and the text view are found by
 * id in the row view and assigned to the holder's fields. Unbind nulls them and the held holder.
 */
package com.dalvivio.zlapp.Personalui.zlh.creatsc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class MenuRlvSelectAdp$MyViewHolder_ViewBinding<T extends MenuRlvSelectAdp.MyViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public MenuRlvSelectAdp$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    target.rltItem = Utils.findRequiredViewAsType(source, R.id.rlt_item, "field 'rltItem'", RelativeLayout.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After one unbind target is null, so calling unbind again throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivShow = null;
    target.rltItem = null;
    target.tv_text = null;

    this.target = null;
  }
}
