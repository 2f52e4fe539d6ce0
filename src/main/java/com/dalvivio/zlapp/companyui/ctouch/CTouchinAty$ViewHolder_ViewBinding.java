/*
 * Looks up the four row views of a CTouchinAty.ViewHolder inside one inflated list row and stores
 * them into the holder's fields. Each lookup goes through Utils.findRequiredViewAsType, which
 * fails at once if an id is missing from the row or has another view type. unbind drops those
 * references and clears target, so it may run only once; a second call throws
 * IllegalStateException.
 */
package com.dalvivio.zlapp.companyui.ctouch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalvivio.zlapp.R;

public class CTouchinAty$ViewHolder_ViewBinding<T extends CTouchinAty.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CTouchinAty$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivHeadimgResume = Utils.findRequiredViewAsType(source, R.id.iv_headimg_resume, "field 'ivHeadimgResume'", ImageView.class);
    target.tvNameOfCommunion = Utils.findRequiredViewAsType(source, R.id.tv_name_of_communion, "field 'tvNameOfCommunion'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'img_sex'", ImageView.class);
    target.tvProfessionEdubg = Utils.findRequiredViewAsType(source, R.id.tv_profession_edubg, "field 'tvProfessionEdubg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHeadimgResume = null;
    target.tvNameOfCommunion = null;
    target.img_sex = null;
    target.tvProfessionEdubg = null;

    this.target = null;
  }
}
