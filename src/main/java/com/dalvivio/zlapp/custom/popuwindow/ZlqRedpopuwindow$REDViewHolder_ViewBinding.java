/*
 * Connects a ZlqRedpopuwindow.REDViewHolder to its six views. The constructor finds each id under
 * source, checks and casts its type, and stores it in the target field. unbind sets those fields
 * and the target to null.
 */
package com.dalvivio.zlapp.custom.popuwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ZlqRedpopuwindow$REDViewHolder_ViewBinding<T extends ZlqRedpopuwindow.REDViewHolder> implements Unbinder {
  protected T target;

  /**
   * Marked for the UI thread because it reads from the view hierarchy.
   */
  @UiThread
  public ZlqRedpopuwindow$REDViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.shareText = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareText'", TextView.class);
    target.okText = Utils.findRequiredViewAsType(source, R.id.ok_text, "field 'okText'", TextView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    // rl_look is bound as a LinearLayout, so the layout must declare that view with that type or
    // this lookup throws.
    target.rlLook = Utils.findRequiredViewAsType(source, R.id.rl_look, "field 'rlLook'", LinearLayout.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target on the first unbind makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyText = null;
    target.shareText = null;
    target.okText = null;
    target.llShow = null;
    target.rlLook = null;
    target.imgClose = null;

    this.target = null;
  }
}
