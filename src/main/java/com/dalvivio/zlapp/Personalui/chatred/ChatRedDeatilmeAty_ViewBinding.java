/*
 * Looks up the six views of ChatRedDeatilmeAty by id in the given root view and stores them in the
 * activity's package-private fields, then sets them back to null on unbind. Each lookup is
 * required and typed, so a layout lacking an id, or holding a view of another class there, fails
 * while binding rather than later.
 */
package com.dalvivio.zlapp.Personalui.chatred;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ChatRedDeatilmeAty_ViewBinding<T extends ChatRedDeatilmeAty> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public ChatRedDeatilmeAty_ViewBinding(T target, View source) {
    this.target = target;

    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRedLeaving = Utils.findRequiredViewAsType(source, R.id.tv_red_leaving, "field 'tvRedLeaving'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRedRecord = Utils.findRequiredViewAsType(source, R.id.tv_red_record, "field 'tvRedRecord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.tvRedLeaving = null;
    target.tvMoney = null;
    target.tvRedRecord = null;

    // Dropping the target releases this object's reference to the activity.
    this.target = null;
  }
}
