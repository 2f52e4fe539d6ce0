/*
 * Binds the five views of ChatOpenRedAty from source by id on construction, each with a field
 * description used in the error if a required view is missing. unbind sets those fields and its
 * own target back to null.
 */
package com.dalvivio.zlapp.Personalui.chatred;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class ChatOpenRedAty_ViewBinding<T extends ChatOpenRedAty> implements Unbinder {
  protected T target;

  @UiThread
  public ChatOpenRedAty_ViewBinding(T target, View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRedLeaving = Utils.findRequiredViewAsType(source, R.id.tv_red_leaving, "field 'tvRedLeaving'", TextView.class);
    // btnChai is bound with findRequiredView rather than the typed lookup, since its field is a
    // plain View.
    target.btnChai = Utils.findRequiredView(source, R.id.btn_chai, "field 'btnChai'");
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.tvRedLeaving = null;
    target.btnChai = null;
    target.ivTopBack = null;

    this.target = null;
  }
}
