/*
 * Binds the five views of a flower shop row into a FlowerStoreAdapter.FlowerStoreHolder and clears
 * them again. The constructor looks up the picture, name, description, price text and send button
 * by id in the row view. unbind sets those fields to null and then drops target, after which
 * another unbind throws.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class FlowerStoreAdapter$FlowerStoreHolder_ViewBinding<T extends FlowerStoreAdapter.FlowerStoreHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlowerStoreAdapter$FlowerStoreHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup needs the id to be in the row layout with the matching view class; otherwise
    // binding fails with the quoted field name in its message.
    target.imgFlower = Utils.findRequiredViewAsType(source, R.id.img_flower, "field 'imgFlower'", ImageView.class);
    target.tvFlowerName = Utils.findRequiredViewAsType(source, R.id.tv_flower_name, "field 'tvFlowerName'", TextView.class);
    target.tvFlowerDesc = Utils.findRequiredViewAsType(source, R.id.tv_flower_desc, "field 'tvFlowerDesc'", TextView.class);
    target.tvFlowerJine = Utils.findRequiredViewAsType(source, R.id.tv_flower_jine, "field 'tvFlowerJine'", TextView.class);
    target.btnSendFlower = Utils.findRequiredViewAsType(source, R.id.btn_send_flower, "field 'btnSendFlower'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgFlower = null;
    target.tvFlowerName = null;
    target.tvFlowerDesc = null;
    target.tvFlowerJine = null;
    target.btnSendFlower = null;

    this.target = null;
  }
}
