/*
 * Binds the nine views of a flower list row into a FlowerAdapter.FabulousHolder and clears them
 * again. The constructor looks up each view by id in the given row view and assigns it to the
 * matching holder field. unbind sets those fields back to null. Because target is kept until
 * unbind ends, unbind works only once.
 */
package com.dalvivio.zlapp.Personalui.mzoon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class FlowerAdapter$FabulousHolder_ViewBinding<T extends FlowerAdapter.FabulousHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FlowerAdapter$FabulousHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row layout or the view is of
    // another class. The quoted field name is used in that error message.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIntime = Utils.findRequiredViewAsType(source, R.id.tv_intime, "field 'tvIntime'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvXingZuo = Utils.findRequiredViewAsType(source, R.id.tv_xing_zuo, "field 'tvXingZuo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvQianMing = Utils.findRequiredViewAsType(source, R.id.tv_qian_ming, "field 'tvQianMing'", TextView.class);
    target.ivFlowerType = Utils.findRequiredViewAsType(source, R.id.iv_flowerr_type, "field 'ivFlowerType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so any later call throws here instead of
    // clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAvatar = null;
    target.tvName = null;
    target.tvIntime = null;
    target.ivSex = null;
    target.tvAge = null;
    target.tvXingZuo = null;
    target.tvNum = null;
    target.tvQianMing = null;
    target.ivFlowerType = null;

    this.target = null;
  }
}
